package app.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.locals.LocalAppConfig
import app.theme.locals.LocalInfoConfig
import app.ui.compose.UrlImage
import app.ui.compose.themeBackground
import app.ui4.MainNavigator
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme

/**
 * The page shown after sign-up (the profile theme's post-sign-up destination): its image over the
 * whole screen on the theme's background; a tap goes on to the home tab.
 */
@Composable
fun AppUtils.Companion.renderProfileSignUpLink(router: MainNavigator) {
    val theme = LocalAppConfig.current
    val info = LocalInfoConfig.current
    val profile = if (theme != null && info != null) {
        VennStyles.getTheme(theme.profileTheme, info.infoConfig, ScreenConfigurations.Profile).theme as AccountTheme?
    } else {
        null
    }
    val destination = profile?.postSignUpDestination
    Box(
        modifier = themeBackground(Modifier.fillMaxSize(), profile?.backgroundColor)
            .clickable { router.showHomeTab(true) },
        contentAlignment = Alignment.Center,
    ) {
        UrlImage(Modifier.fillMaxSize(), destination?.image?.url ?: destination?.imageUrl)
    }
}
