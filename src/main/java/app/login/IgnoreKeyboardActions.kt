package app.login

import androidx.compose.foundation.text.KeyboardActionScope

// Keyboard action that does nothing
private object IgnoreKeyboardActions : Function1<KeyboardActionScope, Unit> {
    /**
     * The body is empty, so triggering this action changes no state.
     */
    override fun invoke(scope: KeyboardActionScope) {
    }
}
