/*
 * Holds the state of a screen with tabs and basket and wishlist titles, exposed to readers as a
 * read-only StateFlow over a mutable one. The state starts with no tab and empty titles. A
 * coroutine started at construction then fills the titles from the injected word config, and
 * selectTab changes the selected tab by position.
 */
package com.dorravex.android.ui.dorsator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.basket.BasketManager
import app.dorsator.DorsaTorViewState
import app.dorsator.Tab2
import app.plp.ProductBookmarks
import app.product2.VennConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DorsaTorViewModel @Inject constructor(
    val vennConfig: VennConfig,
    val bookmarksServiceV2: ProductBookmarks,
    val basketService: BasketManager
) : ViewModel() {

    val mutableState: MutableStateFlow<DorsaTorViewState> = MutableStateFlow(
        DorsaTorViewState(
            selectedTab = null,
            basketTitle = "",
            wishlistTitle = ""
        )
    )
    /**
     * This is the same flow under a read-only type, so collectors see every update made through
     * mutableState.
     */
    val state: StateFlow<DorsaTorViewState> = mutableState

    init {
        viewModelScope.launch {
            // update with copy changes only the two titles, so a tab chosen before this runs is
            // kept, and a null text becomes an empty string.
            mutableState.update {
                it.copy(
                    basketTitle = vennConfig.wordConfig.basketTitleText ?: "",
                    wishlistTitle = vennConfig.wordConfig.wishlistTitleText ?: ""
                )
            }
        }
    }

    fun selectTab(index: Int) {
        mutableState.update {
            it.copy(
                selectedTab = Tab2.values()[index]
            )
        }
    }

}
