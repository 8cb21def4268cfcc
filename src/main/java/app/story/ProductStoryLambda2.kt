/*
 * Draws the story part of a product page: a loading indicator while the page state loads,
 * otherwise a story page or story chosen by the product's tags. Recommendations come from a flow
 * that loads products for each collection handle on the IO dispatcher, combines them with the
 * bookmark stream and maps both through the fragment's mapper. That flow is remembered and
 * collected as Compose state that starts as an empty list.
 */
package app.story

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.compose.LoadingIndicator
import app.config.VennConfigRepository
import app.layout.LayoutDefaults
import app.locals.LocalInsideStory
import app.pdp.PdpState
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asFlow

/**
 * Story content of a product page. Variant 0 draws the story itself, any other
 * variant draws it with [LocalInsideStory] set to true.
 */
class ProductStoryLambda2(
    private val storyFragment: StoryFragment,
    private val productStoryState: MutableState<ProductState?>,
    private val uiState: State<PdpState>,
    private val variant: Int,
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> StoryContent()
            else -> CompositionLocalProvider(LocalInsideStory provides true) {
                // A fresh instance with variant 0 draws the story content, so the provider wraps
                // it once and never nests again.
                ProductStoryLambda2(storyFragment, productStoryState, uiState, 0)()
            }
        }
    }

    @Composable
    private fun StoryContent() {
        // The recommendations flow is built only in the else branch, so no loading starts until
        // the first composition where isLoading is false.
        if (uiState.value.isLoading) {
            Box(contentAlignment = LayoutDefaults.loadingAlignment) {
                LoadingIndicator()
            }
        } else {
            // Collection handles come from tags shaped like "collection_<handle>".
            val collections = uiState.value.productState?.product?.tagsSeparated
                ?.filter { it.startsWith("collection") }
                ?.sortedBy { it }
                ?.map { it.split("_").getOrNull(1) }
                ?.filterNotNull()
                ?: emptyList()

            // remember has no keys, so the collection handles from the first non-loading
            // composition are kept, and later tag changes start no new load.
            val recommendations = remember {
                val bookmarksRepository = storyFragment.bookmarksRepository
                val productsEndpoint = storyFragment.productsEndpoint
                val productStateMapper = storyFragment.productStateMapper
                val groupedProducts = ArrayList<List<Product>>()
                val bookmarks = bookmarksRepository.observeBookmarks()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .asFlow()
                    .distinctUntilChanged()
                // combine emits only after both flows have emitted, and each new bookmark set
                // remaps the latest products; distinctUntilChanged drops equal mapped results.
                combine(
                    flow(ProductRecommendationsLoader(collections, productsEndpoint, groupedProducts))
                        .flowOn(Dispatchers.IO),
                    bookmarks
                ) { products, bookmarked ->
                    productStateMapper.map(products, bookmarked)
                }.distinctUntilChanged()
            }.collectAsState(emptyList())

            // A "venn-product-story" tag wins over "venn-story" when both are present; the
            // non-null assertion below holds because contains returned true through the safe-call
            // chain.
            if (uiState.value.productState?.product?.tagsSeparated?.contains("venn-product-story") == true) {
                val storyTheme = (storyFragment.vennConfig as VennConfigRepository).config()
                    .theme.storyTheme[VennStyles.Hypatia]
                // If the config has no theme for this style, nothing is drawn here.
                if (storyTheme != null) {
                    storyFragment.RenderStoryPage(
                        uiState.value.productState!!,
                        storyTheme,
                        recommendations,
                        productStoryState
                    )
                }
            } else if (uiState.value.productState?.product?.tagsSeparated?.contains("venn-story") == true) {
                val storyTheme = (storyFragment.vennConfig as VennConfigRepository).config()
                    .theme.storyTheme[VennStyles.Hypatia]
                if (storyTheme != null) {
                    // With neither tag present, no story is drawn below the loading check.
                    storyFragment.RenderVennStory(
                        uiState.value.productState,
                        storyTheme,
                        recommendations,
                        productStoryState
                    )
                }
            }
        }
    }
}
