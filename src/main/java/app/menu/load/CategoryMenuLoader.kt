package app.menu.load

import com.dorravex.model.config.CategoryMenu
import com.dorravex.model.config.CategoryMenuItem
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.defaultJson
import com.dorravex.presentation.discover.CategoryItemState
import com.dorravex.presentation.discover.CategoryViewModel
import java.io.IOException
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the discover tabs of a CategoryViewModel: the config's menu (brandMenuHandle) from the
 * store's url (storeUrl, https when it names no scheme) at shopify/menu, its parents as the tabs and
 * the children and sub-children beneath each by parentID. A blank menu handle loads nothing, as in
 * CategoryMenuRepository; a failed request leaves the state as it was.
 */
suspend fun CategoryViewModel.loadCategories(state: MutableStateFlow<List<CategoryItemState>>) {
    val config = vennConfig.infoConfig
    val menuId = config.brandMenuHandle
    if (menuId.isBlank()) return
    val url = config.storeUrl.let { if ("://" in it) it else "https://$it" }.trimEnd('/')
    val menu = try {
        val body = URL("$url/shopify/menu?handle=" + URLEncoder.encode(menuId, "UTF-8")).readText()
        defaultJson.decodeFromString(CategoryMenu.serializer(), body)
    } catch (e: IOException) {
        return
    }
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
