package app.account

import androidx.compose.runtime.Composable
import app.navigation.Router
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.theme.placeholder.ResourceProvider

/**
 * The app's theme around an account screen's content: the config, its theme and the resources in the
 * screens' locals ([app.theme.VennTheme]); the screen's links and navigation go through its fragment.
 */
@Composable
fun VennApplication(
    vennConfig: VennConfig,
    analyticsHandler: ButtonLinker,
    imageLoader: ResourceProvider,
    typefaceMapper: Router,
    content: @Composable () -> Unit,
) = app.theme.VennTheme(vennConfig, imageLoader, content)
