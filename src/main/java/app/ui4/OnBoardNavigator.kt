/*
 * Tracks progress through onboarding steps read from the info config at construction. currentIndex
 * starts at -1. filteredNavigationList must be assigned, directly or through screens, before
 * hasNextStep runs against a non-empty config.
 */
package app.ui4

import app.product2.VennSharedPreferences
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.di.InfoConfigRepository2

class OnBoardNavigator(
    vennConfig: VennConfig,
    val vennSharedPreferences: VennSharedPreferences,
    val shopifySharedPreferences: ShopifySharedPreferences
) {
    private val onBoardNavigation: List<Any?>?

    var currentIndex = -1
    lateinit var filteredNavigationList: List<OnBoardNavigationDataItem>

    /** The onboarding steps the config names, in its order (null when it names none). */
    val configuredScreens: List<OnBoardNavigationDataItem>?
        get() = onBoardNavigation?.filterIsInstance<OnBoardNavigationDataItem>()

    /** The steps MainActivity keeps of [configuredScreens]; MainNavigator walks them. */
    var screens: List<OnBoardNavigationDataItem>
        get() = filteredNavigationList
        set(value) {
            filteredNavigationList = value
        }


    init {
        // The cast throws if the VennConfig passed in is not an InfoConfigRepository2.
        onBoardNavigation = (vennConfig as InfoConfigRepository2).infoConfig.onBoardNavigation
    }


    /**
     * Reading filteredNavigationList before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    internal fun hasNextStep(): Boolean {
        return if (onBoardNavigation.isNullOrEmpty()) {
            false
        } else {
            // Example: with three filtered steps, indices -1, 0 and 1 give true and 2 gives false.
            // The raw config only decides the empty case.
            currentIndex + 1 != filteredNavigationList.size
        }
    }
}
