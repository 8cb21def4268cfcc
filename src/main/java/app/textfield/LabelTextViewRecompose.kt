/*
 * Stores all arguments of one LabelKt.LabelTextView call so that the call can be repeated with a
 * new composer. These include the leading and trailing content, the click and layout callbacks,
 * and the loading and enabled flags.
 */
package app.textfield

import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme
import label.LabelKt

// Re-invokes the label text view with the captured arguments on recomposition
class LabelTextViewRecompose(
    val modifier: Modifier?,
    val textModifier: Modifier?,
    val maxLines: Int,
    val letterSpacing: Int,
    val text: String?,
    val labelTheme: LabelTheme?,
    val leading: Function2<*, *, *>?,
    val trailing: Function2<*, *, *>?,
    val onClick: Function0<*>?,
    val onTextLayout: Function1<*, *>?,
    val isLoading: Boolean,
    val overflow: Int,
    val textAlign: v2.l_2?,
    val isEnabled: Boolean,
    val callback: Function1<*, *>?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int,
) : (y0.j_2, Int) -> Unit {
    override fun invoke(composer: y0.j_2, changed: Int) {
        // Only changedFlags changes on the way through, gaining its lowest bit; the changed
        // parameter is ignored and every other argument passes as captured.
        LabelKt.LabelTextView(
            modifier, textModifier, maxLines, letterSpacing, text, labelTheme, leading, trailing, onClick,
            onTextLayout, isLoading, overflow, textAlign, isEnabled, callback, composer, changedFlags or 1,
            changedFlags1, defaultFlags
        )
    }
}
