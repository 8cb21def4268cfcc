package app.homepage

import androidx.compose.runtime.Composable

class ComposableContentLambda(
    private val kind: Int,
    private val owner: HomeFragment
) {
    @Composable
    operator fun invoke() {
        // Kind 0 draws HomepageContent directly. Any other kind wraps it in renderWithConfig with
        // the owner's config and provider.
        when (kind) {
            0 -> owner.HomepageContent()
            else -> {
                val config = owner.appConfig
                val handler = owner.resourceProvider
                renderWithConfig(config, handler) { owner.HomepageContent() }
            }
        }
    }
}
