package keyboard

import android.view.ViewTreeObserver

/**
 * The window layout listener that reports whether the soft keyboard is shown. A window holds at
 * most one: all instances are equal, so removing a new one unregisters the listener that a
 * KeyboardVisibilityListener added.
 */
open class KeyboardVisibilityListenerCallback : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
    }

    override fun equals(other: Any?): Boolean = other is KeyboardVisibilityListenerCallback

    override fun hashCode(): Int = KeyboardVisibilityListenerCallback::class.hashCode()
}
