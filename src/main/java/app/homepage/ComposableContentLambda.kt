package app.homepage

import androidx.compose.runtime.Composable
import app.ui4.VennTheme as renderWithConfig
import home.HomeFragment

class ComposableContentLambda(
    private val kind: Int,
    private val owner: HomeFragment
) {
    @Composable
    operator fun invoke() {
        // Kind 0 draws HomeScreen directly. Any other kind wraps it in renderWithConfig (VennTheme) with
        // the owner's config and provider.
        when (kind) {
            0 -> owner.HomeScreen()
            else -> {
                val config = owner.vennConfig
                val handler = owner.bindingHandler
                renderWithConfig(config, handler) { owner.HomeScreen() }
            }
        }
    }
}
