package androidx.compose.ui.platform

import android.graphics.Rect
import app.navbar.KeyboardVisibilityListener
import keyboard.KeyboardVisibilityListenerCallback

/**
 * The keyboard listener's layout callback: on each layout
 * pass it compares the bottom of the window's visible frame with the root view's height and reports
 * a change of keyboard visibility to the listener: the keyboard is open once it covers more than 15%
 * of the root view, the app's rule for its keyboard state (app/ui4/GlobalLayoutHandler).
 */
class KeyboardLayoutCallback(private val listener: KeyboardVisibilityListener, private val kind: Int) : KeyboardVisibilityListenerCallback() {
    private var keyboardVisible = false

    override fun onGlobalLayout() {
        val root = listener.decorView
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.rootView.height
        val isVisible = height > 0 && height - visible.bottom > height * 0.15
        if (keyboardVisible != isVisible) {
            keyboardVisible = isVisible
            @Suppress("UNCHECKED_CAST")
            (listener.onKeyboardVisibilityChanged as (Boolean) -> Unit)(isVisible)
        }
    }
}
