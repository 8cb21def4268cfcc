package app.storefront.web

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.navbar.VennNavigationBar
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme

/**
 * The blog post screen's top bar in the store's blog theme: a back arrow (unless the theme gives
 * its own leading items) that steps back through the article's pages before leaving the screen.
 */
@Composable
fun BlogPostToolbar(screen: BlogPostFragment) {
    val info = screen.vennConfig.getInfoConfig()
    val theme = VennStyles.getTheme(info.theme.blogTheme, info, ScreenConfigurations.BlogTheme).theme as BlogTheme?
    val back = BackPressAction(screen, 0)
    VennNavigationBar(
        theme = theme?.navigationBar,
        buttonLinker = screen.appRepository,
        leadingContent = if (theme?.navigationBar?.options?.leading.isNullOrEmpty()) {
            { Image(painterResource(R.drawable.ic_chevron_left), null, Modifier.size(28.dp).clickable { back() }) }
        } else null,
        content = null,
    )
}
