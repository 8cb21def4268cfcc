/*
 * Turns a tapped category into exactly one navigation event in the view state.
 */
package app.discover.state

import com.dorravex.model.api.Category
import com.dorravex.ui.discover.ShopViewModel
import androidx.appcompat.app.OneShotEvent
import kotlinx.coroutines.flow.update

fun ShopViewModel.handleCategorySelection(category: Category) {
    when {
        // Children are checked first, so a parent category that also has a brands_page link still
        // opens its subcategories.
        category.children.isNotEmpty() -> stateFlow.update { it.copy(navigateToSubCategory = OneShotEvent(category)) }
        category.link?.type == "brands_page" -> stateFlow.update { it.copy(navigateToBrands = OneShotEvent(Unit)) }
        else -> stateFlow.update { it.copy(navigateToPLP = OneShotEvent(category)) }
    }
}
