/*
 * Fetches image posts for one custom image grid module and stores their URLs in the homepage state
 * under the module's uuid. load runs the fetch on Dispatchers.Default and logs any exception
 * through Timber instead of rethrowing it, so a failed fetch leaves the state untouched.
 */
package app.homepage

import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VCustomImageGridItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SafeGridLoader(
    private val viewModel: HomeViewModel,
    private val instagramGrid: VCustomImageGrid,
    private val layoutType: HomepageLayout,
    private val moduleConfig: ModuleConfig,
) {

    suspend fun load() {
        try {
            withContext(Dispatchers.Default) {
                loadInstagramGrid()
            }
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    private suspend fun loadInstagramGrid() {
        // Both service fields are force-unwrapped, so a null one throws; load catches and logs
        // that exception.
        val instagramPosts = viewModel.instagramPostsService.searchUsers(instagramGrid.instagramServiceUsername!!, instagramGrid.instagramService!!)
        // Keeps the first xImages times yImages posts; for example, a 3 by 2 grid takes 6. A null
        // result skips the update, and a missing imageUrl becomes an empty string.
        instagramPosts?.take(instagramGrid.yImages * instagramGrid.xImages)?.map {
            VCustomImageGridItem(it.imageUrl ?: "", null)
        }?.let {
            updateGrid(it)
        }
    }

    private fun updateGrid(list: List<VCustomImageGridItem>) {
        viewModel.homepageState.updateAndGet { currentState ->
            val updatedItem = mapOf(moduleConfig.uuid to list)
            // The cast requires layoutType to match the current state's class.
            when (layoutType) {
                HomepageLayout.PRIMARY -> (currentState as PrimarySectionState).copy(
                    customImageGridList = currentState.customImageGridList + updatedItem,
                )

                HomepageLayout.SECONDARY -> (currentState as SecondarySectionState).copy(
                    customImageGridList = currentState.customImageGridList + updatedItem,
                )

                HomepageLayout.MULTI -> (currentState as MultiSectionState).copy(
                    customImageGridList = currentState.customImageGridList + updatedItem,
                )
            }
        }
    }
}
