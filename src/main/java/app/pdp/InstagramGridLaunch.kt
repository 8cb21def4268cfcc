package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VCustomImageGridItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Launch Instagram Grid module.
 *
 * @param gridModule [VCustomImageGrid] module,
 * @param moduleConfig [ModuleConfig].
 */
internal class InstagramGridLaunch(
    private val viewModel: ModularProductViewModel,
    private val gridModule: VCustomImageGrid,
    private val moduleConfig: ModuleConfig
) {

    /**
     * Runs on Dispatchers.Default. The uiState update below is an atomic StateFlow update.
     */
    suspend fun launch() = withContext(Dispatchers.Default) {
        // Get custom image grid.
        val username = gridModule.instagramServiceUsername!!
        val instagramService = gridModule.instagramService!!
        // Load the images and map them to VCustomImageGridItem.
        val images = viewModel.searchRepository.searchUsers(username, instagramService)
        // Example: a 3 by 2 grid shows at most 6 images, and further results are dropped.
        val size = gridModule.xImages * gridModule.yImages // How many items fit in grid.
        images?.take(size)
        // Images without a URL still take a cell, with an empty URL.
        val newItems = images?.take(size)?.map { item -> // Take our items based on the size of the grid.
            VCustomImageGridItem(
                item.imageUrl ?: "",
                null
            )
        }
        // A null search result leaves the state untouched, while an empty list still stores an
        // entry.
        if (newItems == null) return@withContext
        // Adding the pair replaces any earlier list under the same module uuid.
        viewModel.uiState.update {
            it.copy(
                customImageGridList = (viewModel.uiState.value.customImageGridList + mapOf(moduleConfig.uuid to newItems))
            )
        }
    }
}
