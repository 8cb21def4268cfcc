/*
 * Writes into one shared MutableState from callbacks of many sorts (layout, focus, text input,
 * media, text layout), with the integer kind deciding how the argument is cast and what is stored.
 * invoke sends each kind to a helper or to an inline write. Kind 12 reads the state instead of
 * writing it, to start or pause a video. Any kind not listed is handled as text input.
 */
package app.ui.compose

import android.content.res.Configuration
import android.media.MediaPlayer
import android.widget.VideoView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.toSize
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import k2.d
import n1.a

class StateUpdateLambda(private val kind: Int, state: MutableState<*>) : Function1<Any?, Unit> {
    /**
     * The unchecked cast lets each kind store its own value type into the same state.
     */
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    fun updateDuration(player: MediaPlayer) {
        state.value = player.duration.toLong()
    }

    fun updateLayoutCoordinates(coordinates: LayoutCoordinates) {
        when (kind) {
            // Kinds 0 and 3 store bounds relative to the root; kinds 6 and 18 store only the size
            // as a Size.
            0, 3 -> state.value = coordinates.boundsInRoot()
            else -> state.value = coordinates.size.toSize()
        }
    }

    fun handleFocusChange(focusState: FocusState) {
        when (kind) {
            5 -> if ((focusState as n1.o_2).a()) {
                state.value = true
            }
            else -> if ((focusState as n1.o_2).a() && (state.value as String?) == "DISCOUNT CODE") {
                state.value = ""
            }
        }
    }

    fun invoke(input: String) {
        when (kind) {
            4 -> state.value = Pair(true, input)
            else -> state.value = input
        }
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0, 3, 6, 18 -> updateLayoutCoordinates(p1 as LayoutCoordinates)
            1 -> state.value = p1 as List<*>
            // A copy is stored, so later changes to the passed Configuration do not reach the
            // state.
            2 -> state.value = Configuration(p1 as Configuration)
            4, 7, 14, 16 -> invoke(p1 as String)
            5, 15 -> handleFocusChange(p1 as FocusState)
            8, 9 -> state.value = p1 as ProductState?
            10 -> state.value = false
            11, 13 -> updateDuration(p1 as MediaPlayer)
            12 -> {
                val view = p1 as VideoView
                // true pauses the view if it can pause; false starts it; true with a view that
                // cannot pause does nothing.
                val shouldPause = state.value as Boolean
                if (view.canPause() && shouldPause) {
                    view.pause()
                } else if (!shouldPause) {
                    view.start()
                }
            }
            17 -> {
                val result = p1 as TextLayoutResult
                // Only when d() is true; e.g. a font size of 16 becomes 15. A null theme or text
                // style sets the state to null rather than leaving it unchanged.
                if (result.d()) {
                    // Shrink the label's font by one step, falling back to 14.
                    state.value = (state.value as LabelTheme?)?.textStyle?.let { textStyle ->
                        val fontSize = (state.value as LabelTheme?)?.textStyle?.fontSize?.minus(1) ?: 14
                        (state.value as LabelTheme?)?.copy(textStyle = textStyle.copy(fontSize = fontSize))
                    }
                }
            }
            else -> invoke(p1 as String)
        }
    }
}
