package app.login

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.dorravex.model.theme.notifaction.NotificationsTheme
import compose.VennTheme
import theme.LocalThemeConfig

// Content of the notifications screen, styled with the notifications theme of the current theme config.
@Composable
fun ComposeContentLambda(fragment: NotificationsFragment) {
    VennTheme(fragment.vennConfig) {
        // Read inside the VennTheme content so it sees any theme config that VennTheme provides.
        val notificationsTheme: NotificationsTheme = LocalThemeConfig.current.notificationsTheme!!
        Scaffold {
            NotificationsScreen(notificationsTheme, fragment)
        }
    }
}
