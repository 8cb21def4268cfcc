/*
 * Builds the blog post's navigation bar in Compose. Kind 0 resolves the blog theme and renders
 * NavigationBar with the screen's button linker, a back action that walks web history first, and
 * the shared content. Any other kind first provides the screen's app config and resource provider
 * as composition locals, then renders kind 0 inside them.
 */
package app.storefront.web

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme
import app.ui.compose3.ThemedLambda
import locals.LocalAppConfig
import locals.LocalInfoConfig
import locals.LocalResourceProvider
import locals.LocalThemeConfig
import navbar.NavigationBar

class NavigationBarContent(
    val screen: BlogPostFragment,
    val kind: Int,
) {

    @Composable
    fun renderContent() {
        // Neither branch provides LocalThemeConfig or LocalInfoConfig, so kind 0 reads them from
        // an enclosing provider.
        when (kind) {
            0 -> {
                // The blogTheme entry is resolved with the info config and the BlogTheme screen
                // key, and the result is cast to BlogTheme?. A null theme leaves
                // navigationBarTheme null, its leading items read as null, and so the nav icon is
                // shown.
                val theme: BlogTheme? = VennStyles.getTheme(
                    LocalThemeConfig.current.blogTheme,
                    LocalInfoConfig.current,
                    ScreenConfigurations.BlogTheme,
                ).theme as BlogTheme?
                NavigationBar(
                    navigationBarTheme = theme?.navigationBar,
                    buttonLinker = screen.buttonLinker,
                    onBackPressed = BackPressAction(screen, 0),
                    // The icon is only shown when the theme defines no leading items
                    navIcon = if (theme?.navigationBar?.options?.leading.isNullOrEmpty()) {
                        { ThemedLambda(screen, 6).renderContent() }
                    } else null,
                    content = BlogPostFragmentComposables.content,
                )
            }

            else -> CompositionLocalProvider(
                LocalAppConfig provides screen.vennConfig,
                LocalResourceProvider provides screen.resourceProvider,
            ) { NavigationBarContent(screen, 0).renderContent() }
        }
    }
}
