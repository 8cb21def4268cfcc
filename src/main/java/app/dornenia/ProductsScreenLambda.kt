/*
 * Builds the screen composable. Kind 1 applies VennTheme from the fragment's config and then
 * renders kind 0. Kind 0 collects the view model's state and passes it to DorneNiaScreen with the
 * card factory and a refresh callback.
 */
package app.dornenia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.collections.DorneNiaScreen
import app.orders.productactions.LoadingState
import app.theme.VennTheme

/** [kind] 0 renders the screen content, 1 wraps that content in the app theme. */
internal class ProductsScreenLambda(
    private val fragment: DorneNiaFragment,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The first composition shows LoadingState until the flow emits its first value.
                val value = fragment.viewModel.state.collectAsState(initial = LoadingState).value
                DorneNiaScreen(
                    Modifier.fillMaxSize(),
                    fragment.viewModel,
                    value,
                    fragment.productCardProvider,
                    {
                        // The callback only asks the view model to refresh; the new state arrives
                        // through the collected flow.
                        fragment.viewModel.refresh()
                    },
                )
            }
            else -> {
                VennTheme(fragment.vennConfig) {
                    // A new kind-0 instance is made on each recomposition, and the nesting stops
                    // there.
                    ProductsScreenLambda(fragment, 0)()
                }
            }
        }
    }
}
