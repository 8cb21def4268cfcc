/*
 * Holds the whole discover screen state as one immutable snapshot, which the handlers replace
 * through copy inside stateFlow.update.
 */
package app.discover.state

import androidx.appcompat.app.OneShotEvent
import com.dorravex.model.api.Category
import com.dorravex.model.api.SmartSearchDataResponse
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The secondary constructor passes values by position, so adding or reordering a field means
 * changing it too. The three navigation fields hold OneShotEvent values that
 * handleCategorySelection sets one at a time without clearing the others.
 */
data class ViewState(
    val isLoading: Boolean,
    val selectedCategory: Category?,
    val categories: List<Category>,
    val selectedTabIndex: Int,
    val nested: Boolean,
    val isSmartSearch: Boolean,
    val smartSearchResult: SmartSearchDataResponse?,
    val searchQuery: TextFieldValue,
    val onlySearchResults: Boolean,
    val isSearchBarFocused: Boolean,
    val basketTotalCount: Int,
    val wishlistItems: List<*>,
    val searchPlaceholder: String,
    val navigateToSubCategory: OneShotEvent?,
    val navigateToBrands: OneShotEvent?,
    val navigateToPLP: OneShotEvent?,
) {
    /**
     * The state before anything loaded: loading, no categories, an empty query.
     */
    constructor() : this(
        true, null, emptyList(), 0, false, false, null, TextFieldValue(""), false, false, 0, emptyList<Any>(), "", null, null, null,
    )
}
