/*
 * Keyboard action handler that ignores its scope and does nothing.
 */
package app.storepassword

import androidx.compose.foundation.text.KeyboardActionScope

object KeyboardActionsEmpty : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {}
}
