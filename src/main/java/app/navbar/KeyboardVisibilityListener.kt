/*
 * Registers a global layout listener on the activity window's decor view when constructed, handing
 * it this instance so it can reach the stored visibility callback and view.
 */
package app.navbar

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.KeyboardLayoutCallback
import app.ui4.MainActivityResultHandler

class KeyboardVisibilityListener(
    activity: Activity,
    onKeyboardVisibilityChanged: (Boolean) -> Unit
) {
    @JvmField
    val onKeyboardVisibilityChanged: Function1<*, *> = onKeyboardVisibilityChanged

    @JvmField
    val decorView: View = activity.window.decorView

    /** The view whose layout listener reports the keyboard (the window's decor view). */
    val rootView: View get() = decorView

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutCallback(this, 1))
    }
}
