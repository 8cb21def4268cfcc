/*
 * Builds the market screen's Compose tree in two layers, chosen by kind. The outer layer (kind 1,
 * created by the fragment) provides the fragment's config, theme config and resource provider as
 * composition locals, then renders kind 0 inside them. Kind 0 reads those locals back through
 * casts, looks up the markets theme for this screen, and draws a Scaffold whose top bar and body
 * come from MarketsConfigContent.
 */
package app.markets

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.compose.VennTopBar
import app.theme.style.BodyStyleHolder
import app.theme.style.ColorLocalHolder
import app.theme.style.TitleStyleHolder
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import app.product2.VennConfig
import kotlin.jvm.internal.p_2

// kind 0 draws the screen; any other kind provides the composition locals around it.
internal class MarketsConfigComposable(
    private val kind: Int,
    private val fragment: MarketsConfigFragment,
) {
    @Composable fun render() { when (kind) { 0 -> {
        // These casts throw if the locals don't hold ThemeConfig and VennConfig, so kind 0 must
        // run inside kind 1's provider.
        val theme = (BodyStyleHolder.bodyStyle.current as ThemeConfig).marketsConfigTheme.get(
            (TitleStyleHolder.titleStyle.current as VennConfig).infoConfig.screenConfigurations[ScreenConfigurations.MarketsConfig]
        )
        // If no theme is configured for this screen, nothing is drawn.
        if (theme != null) {
            Scaffold(
                topBar = {
                    VennTopBar(theme.navigationBar) {
                        MarketsConfigContent(0, theme, fragment).render(this)
                    }
                },
                backgroundColor = Color(p_2.i1(theme.backgroundColor ?: "#FFFFFF")),
                content = { MarketsConfigContent(1, theme, fragment).render(it) }
            )
        }
    }
                else -> {
            CompositionLocalProvider(
                TitleStyleHolder.titleStyle provides fragment.vennConfig,
                BodyStyleHolder.bodyStyle provides fragment.vennConfig.themeConfig,
                ColorLocalHolder.value provides fragment.resourceProvider
            ) {
                MarketsConfigComposable(0, fragment).render()
            }
        }}}
}
