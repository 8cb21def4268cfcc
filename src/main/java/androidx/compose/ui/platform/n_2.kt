package androidx.compose.ui.platform

import android.graphics.Rect
import app.navbar.KeyboardVisibilityListener
import keyboard.KeyboardVisibilityListenerCallback

/**
 * The keyboard listener's layout callback (R8 name kept, as its caller uses it): on each layout
 * pass it compares the window's visible height with the root view's height and reports a change
 * of keyboard visibility (more than a quarter of the height hidden) to the listener.
 */
class n_2(private val listener: KeyboardVisibilityListener, private val kind: Int) : KeyboardVisibilityListenerCallback() {
    private var keyboardVisible: Boolean? = null

    override fun onGlobalLayout() {
        val root = listener.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.rootView.height
        val isVisible = height > 0 && height - visible.height() > height / 4
        if (keyboardVisible != isVisible) {
            keyboardVisible = isVisible
            @Suppress("UNCHECKED_CAST")
            (listener.onKeyboardVisibilityChanged as (Boolean) -> Unit)(isVisible)
        }
    }
}
