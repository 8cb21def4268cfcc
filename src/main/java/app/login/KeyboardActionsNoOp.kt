/*
 * Keyboard action handler that does nothing when invoked.
 */
package app.login

import androidx.compose.foundation.text.KeyboardActionScope

internal object KeyboardActionsNoOp : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) { }
}
