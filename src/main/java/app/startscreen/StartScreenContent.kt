package app.startscreen
import y0.*

import app.compose.ComposableLambdas
import app.home.start.StartFragmentReadyStateItem
import app.theme.style.BodyStyleHolder
import app.theme.style.TextStyleLocalHolder
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.startscreen.StartScreenTheme

/**
 * Composable content of the start screen:
 *   - index=1: wraps the screen in the app theme built from the fragment's VennConfig
 *   - index=0: resolves the start screen theme, builds the image items and shows the screen
 */
class StartScreenContent(
    private val owner: StartFragment,
    private val index: Int
) : (y0.j_2, Int) -> Unit {
    /**
     * Index 1 is the root set by StartFragment. It nests a new instance with index 0 inside the
     * app theme, so index 0 always runs inside the theme built from vennConfig.
     */
    private fun renderContent(composer: y0.j_2, changed: Int) {
        when (index) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    // 0xb keeps bits 0, 1 and 3 of changed. The result 2 means only bit 1 is set
                    // among them.
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val composerImpl = composer as y0.z_2
                // The casts throw if the values read are not a ThemeConfig and an InfoConfig.
                val theme = VennStyles.getTheme(
                    (composerImpl.m(BodyStyleHolder.bodyStyle) as ThemeConfig).startScreenTheme,
                    composerImpl.m(TextStyleLocalHolder.value) as InfoConfig,
                    ScreenConfigurations.StartScreen
                )
                // A null theme or a null image list yields an empty item list, not an error.
                val startScreenTheme = theme.theme as StartScreenTheme?
                // Only images with a non-blank URL become items
                val images: List<StartFragmentReadyStateItem> = startScreenTheme?.images?.mapNotNull { image ->
                    if (!image.url.isNullOrBlank()) {
                        // The !! cannot fail here because isNullOrBlank returned false, so url is
                        // non-null.
                        StartFragmentReadyStateItem(image.url!!, image.link)
                    } else {
                        null
                    }
                } ?: emptyList()
                t0.ScaffoldCalls.scaffold(
                    null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    ComposableLambdas.keyedContent(composer, 746655380, StartScreenBody(theme, images, owner)),
                    composer, 0, 12582912, 131071
                )
            }
            else -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                ComposableLambdas.appTheme(
                    owner.vennConfig,
                    null,
                    ComposableLambdas.keyedContent(composer, -1550964718, StartScreenContent(owner, 0)),
                    composer,
                    392,
                    2
                )
            }
        }
    }

    override fun invoke(composer: y0.j_2, changed: Int) {
        renderContent(composer, changed)
    }
}
