/*
 * Loads the named categories and stores the result in the homepage state under the module's uuid,
 * using the state subtype that matches the layout.
 */
package app.homepage

import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.config.ModuleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ListStateUpdater(
    private val viewModel: HomeViewModel,
    private val categories: List<String>,
    private val layout: HomepageLayout,
    private val config: ModuleConfig
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; loading and the state write happen in the caller's
     * coroutine.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Loading runs before update, so a retried update lambda only copies state and never loads
        // again.
        val loadCategories = viewModel.categoriesService.loadCategories(categories)
        // Unlike the blog and bookmark updaters, this stores the result even when it is empty.
        viewModel.homepageState.update { state ->
            val uuid = config.uuid
            // The cast must match the layout, or ClassCastException is thrown.
            when (layout) {
                HomepageLayout.MULTI -> {
                    (state as MultiSectionState).copy(
                        categoryList = state.categoryList.plus(uuid to loadCategories)
                    )
                }

                HomepageLayout.PRIMARY -> {
                    (state as PrimarySectionState).copy(
                        categoryList = state.categoryList.plus(uuid to loadCategories)
                    )
                }

                HomepageLayout.SECONDARY -> {
                    (state as SecondarySectionState).copy(
                        categoryList = state.categoryList.plus(uuid to loadCategories)
                    )
                }
            }
        }
    }

}
