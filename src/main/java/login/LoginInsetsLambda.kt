package login

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The login screen's insets: keeps its content below the status bar (applied for every style but
 * the edge-to-edge Einstein one).
 */
class LoginInsetsLambda : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.statusBarsPadding()

    companion object {
        @JvmField
        val instance = LoginInsetsLambda()
    }
}
