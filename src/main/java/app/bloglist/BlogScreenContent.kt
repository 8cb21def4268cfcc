/*
 * Builds the blog screen's composable content. Kind 1 wraps the screen in the blog host and gives
 * it a fresh kind 0 instance that shares the same fragment and view. Kind 0 collects the view
 * model's UI state and resolves the blog theme. It then lays out a scaffold whose two slots are
 * filled by further content lambdas that receive that state and theme.
 */
package app.bloglist

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.content.PaddingContentLambda
import app.material.Scaffolds
import app.slots.SlotContentLambda
import app.theme.LocalInfoConfig
import app.theme.LocalThemeConfig
import app.ui.screens.ScreenComposables
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme

/**
 * Content lambda of the blog screen.
 *
 * kind 0 — themed scaffold with the blog list   otherwise — host wrapping kind 0
 */
@OptIn(InternalComposeApi::class)
class BlogScreenContent(
    private val owner: BlogListFragment,
    private val view: ComposeView,
    private val kind: Int,
) : Function2<Any?, Int, Unit> {

    override fun invoke(p1: Any?, p2: Int): Unit {
        val composer = p1 as Composer
        val changed = p2
        // Nothing changed and the composer may skip: leave the group as it is.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any kind other than 0 takes the host branch. That branch only ever builds a kind 0
        // instance, so a host is never nested inside another host.
        when (kind) {
            0 -> {
                val state = kotlin.jvm.internal.p_2.f1(owner.viewModel.uiState, composer)
                // The theme comes from the blog theme entry of the current theme config plus the
                // info config, both read from composition locals. The result may be null, so the
                // background color lookup reads it with a safe call.
                val theme = VennStyles.getTheme(
                    (composer.consume(LocalThemeConfig) as ThemeConfig).blogTheme,
                    composer.consume(LocalInfoConfig) as InfoConfig,
                    ScreenConfigurations.BlogTheme,
                ).theme as BlogTheme?
                val backgroundColor = Color(kotlin.jvm.internal.p_2.h1(-1, theme?.backgroundColor)).value.toLong()
                Scaffolds.scaffold(
                    null, null,
                    ScreenComposables.composableLambda(composer, -1051797160, SlotContentLambda(theme, owner, state, 5)),
                    null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, backgroundColor, 0L,
                    ScreenComposables.composableLambda(composer, 918405521, PaddingContentLambda(view, state, owner, theme, 4)),
                    composer, 384, 12582912, 98299,
                )
            }
            else -> ScreenComposables.renderBlogHost(
                owner.vennConfig,
                owner.resourceProvider,
                ScreenComposables.composableLambda(composer, -400134829, BlogScreenContent(owner, view, 0)),
                composer,
                456,
                0,
            )
        }
    }
}
