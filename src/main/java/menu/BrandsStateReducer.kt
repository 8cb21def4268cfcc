package menu

import app.product2.VennConfig

/**
 * Folds a new menu event into the brands screen's state (built with the app's config, as the view
 * model factory builds it): loaded content and failures replace whatever was shown; a reload
 * (Loading) keeps the menu already shown, so the list does not blank out while it refreshes.
 */
class BrandsStateReducer(private val vennConfig: VennConfig) {
    fun reduce(oldState: BrandsMenuState?, success: BrandsMenuState): BrandsMenuState =
        if (success is BrandsMenuState.Loading && oldState is BrandsMenuState.Content) oldState else success
}
