package app.discover.state

import com.dorravex.model.api.Category
import com.dorravex.ui.discover.ShopViewModel
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.flow.update

fun ShopViewModel.handleCategorySelection(category: Category) {
    // Order matters: a category with children goes to subcategories even when its link type is
    // brands_page.
    when {
        category.children.isNotEmpty() -> stateFlow.update { it.copy(navigateToSubCategory = p_2.I2(category)) }
        category.link?.type == "brands_page" -> stateFlow.update { it.copy(navigateToBrands = p_2.I2(Unit)) }
        else -> stateFlow.update { it.copy(navigateToPLP = p_2.I2(category)) }
    }
}
