/*
 * A keyboard action callback that does nothing, shared through one companion instance.
 */
package forgotpassword

import androidx.compose.foundation.text.KeyboardActionScope

class EmptyKeyboardActions : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {

    }

    companion object {
        val instance = EmptyKeyboardActions()
    }
}
