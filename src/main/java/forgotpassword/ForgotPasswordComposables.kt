package forgotpassword

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.product2.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.theme.login.LoginTheme

/** The forgot-password screen's fixed pieces of content. */
object ForgotPasswordComposables {
    /** What the navigation bar shows after its title: nothing of the screen's own. */
    val navigationContent: @Composable () -> Unit = {}
}

/** The navigation bar's back button: goes back to the login screen (action 0). */
@Composable
fun ForgotPasswordBackButton(theme: LoginTheme?, self: ForgotPasswordFragment) {
    val tint = theme?.navigationBar?.backButton?.textStyle?.textColor
        ?.let { Color(kotlin.jvm.internal.p_2.i1(it)) } ?: Color.Black
    IconButton(onClick = ForgotPasswordAction(self, 0)) {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = tint)
    }
}

/** The store's info config, which decides the screens' styles. */
internal fun VennConfig.currentStyle(): InfoConfig = getInfoConfig()
