package app.menu.load

import com.dorravex.model.config.CategoryMenuItem
import com.dorravex.model.shared.ImageConfig
import com.dorravex.presentation.discover.CategoryItemState
import com.dorravex.presentation.discover.CategoryViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the discover tabs of a CategoryViewModel from the config's main menu: its parents as the
 * tabs and the children and sub-children beneath each by parentID. An empty menu leaves the state
 * as it was.
 */
suspend fun CategoryViewModel.loadCategories(state: MutableStateFlow<List<CategoryItemState>>) {
    val menu = vennConfig.infoConfig.menu
    if (menu.parents.isEmpty()) return
    val items = menu.children + menu.subChildren
    fun category(item: CategoryMenuItem): CategoryItemState = CategoryItemState(
        id = item.id,
        name = item.title,
        handle = item.handle,
        image = item.image.takeIf { it.isNotBlank() }?.let { ImageConfig(url = it) },
        children = items.filter { it.parentId == item.id }.map(::category),
    )
    state.value = menu.parents.map(::category)
}
