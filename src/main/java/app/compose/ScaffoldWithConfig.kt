package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.product2.AppConfig
import app.theme.VennTheme
import app.theme.placeholder.ResourceProvider

private val scaffoldWithConfig: @Composable (AppConfig, ResourceProvider, @Composable () -> Unit) -> Unit =
    { config, resources, content ->
        VennTheme(config, resources) {
            Scaffold { padding -> Box(Modifier.padding(padding)) { content() } }
        }
    }

/**
 * A screen scaffold in the app theme of [vennConfig] and [resourceProvider] around [content], as
 * the compiled screens call it with their [composer] ([changed] its change flags; [defaults] unused,
 * no argument has a default).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ScaffoldWithConfig(
    vennConfig: AppConfig,
    resourceProvider: ResourceProvider,
    content: @Composable () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Called as the ComposableLambda the Compose compiler keeps it as (a checked cast to one
    // function arity would refuse it: its first arity is 2).
    (scaffoldWithConfig as ComposableLambda).invoke(
        vennConfig, resourceProvider, content, composer, changed,
    )
}
