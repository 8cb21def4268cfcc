/*
 * Reacts to global layout passes in one of three modes, chosen by mode and two untyped arguments.
 * Mode 0 scrolls a Compose target into view. Mode 1 recomputes whether the soft keyboard is open.
 * Any other mode detaches a draw listener from a view.
 */
package app.ui4

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import app.navbar.KeyboardState
import io.sentry.android.core.internal.util.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class GlobalLayoutHandler(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (mode) {
            0 -> {
                // bringIntoView suspends, so it is launched in the given scope, once per layout
                // pass.
                val scope = first as CoroutineScope
                val bringIntoViewRequester = second as BringIntoViewRequester
                scope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
            1 -> {
                val view = first as View
                @Suppress("UNCHECKED_CAST")
                val keyboardState = second as MutableState<KeyboardState>
                // Example: with a 2000 px root and a visible frame ending at 1500, the gap is 500,
                // which is over 300, so the state becomes Opened.
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val height = view.rootView.height
                // The keyboard counts as open once it covers more than 15% of the root view
                keyboardState.value =
                    if (height - rect.bottom > height * 0.15) KeyboardState.Opened else KeyboardState.Closed
            }
            else -> {
                // Removes the listener through the view's current ViewTreeObserver rather than one
                // captured earlier.
                val listener = first as d_2
                val view = second as View
                view.viewTreeObserver.removeOnDrawListener(listener)
            }
        }
    }
}
