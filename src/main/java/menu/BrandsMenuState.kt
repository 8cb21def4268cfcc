package menu

import com.dorravex.model.config.CategoryMenu

/** The brands screen's menu: not asked yet, loading, loaded (the brand menu) or failed. */
sealed class BrandsMenuState {
    data object Idle : BrandsMenuState()

    data object Loading : BrandsMenuState()

    data class Content(val menu: CategoryMenu) : BrandsMenuState()

    data object Error : BrandsMenuState()
}
