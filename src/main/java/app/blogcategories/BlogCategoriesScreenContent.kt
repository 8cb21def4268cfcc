/*
 * Renders the blog categories screen in two passes chosen by contentId. Any id other than 0 wraps
 * a new instance with id 0 inside VennStyle, using the fragment's vennConfig. Id 0 collects the
 * view model state, resolves the blog theme and tab title from composition locals, and lays out a
 * Scaffold.
 */
package app.blogcategories

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.theme.style.BodyStyleHolder
import app.theme.style.TextStyleLocalHolder
import app.theme.style.TitleStyleHolder
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme
import config.VennConfigImpl

internal class BlogCategoriesScreenContent(private val fragment: BlogCategoriesFragment, private val contentId: Int) {

    @Composable
    fun renderContent() {
        when (contentId) {
            0 -> {
                // collectAsState recomposes this block each time stateFlow emits a new state.
                val state = fragment.viewModel.stateFlow.collectAsState()
                // The body-style and text-style locals must hold a ThemeConfig and an InfoConfig,
                // because these casts throw otherwise.
                val blogTheme = VennStyles.getTheme(
                    (BodyStyleHolder.bodyStyle.current as com.dorravex.model.config.ThemeConfig).blogTheme,
                    TextStyleLocalHolder.value.current as com.dorravex.model.config.InfoConfig,
                    ScreenConfigurations.BlogTheme
                )
                    .theme as BlogTheme

                // Title of the "blog" tab, falling back to the default blog string
                val title: String =
                    (TitleStyleHolder.titleStyle.current as VennConfigImpl).getConfig().vennTabBarItems
                        ?.firstOrNull { it.tabBarType == "blog" }?.formattedTitle
                        ?: fragment.getString(R.string.blog)

                // The top bar gets the theme, fragment and title. The body gets the same theme and
                // the collected state.
                Scaffold(
                    topBar = {
                        BlogCategoriesTopBar(blogTheme, fragment, title)
                    },
                    content = {
                        BlogCategoriesBody(blogTheme, state, fragment)
                    }
                )
            }

            else -> {
                // Recursion stops after one level because the inner instance always uses id 0.
                VennStyle(
                    vennConfig = fragment.vennConfig,
                    screenContent = {
                        BlogCategoriesScreenContent(fragment, 0).renderContent()
                    }
                )
            }
        }
    }

}
