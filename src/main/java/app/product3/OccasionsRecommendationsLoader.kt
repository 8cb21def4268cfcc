/*
 * Loads the occasions category's recommended products into a ready state and then fills in each
 * product's recommendations. After that it keeps every bookmark flag current. The search result is
 * stored on viewModel.products so that later rebuilds can map it again without a new search.
 * Collection of the bookmark stream starts only after loadCollections has run for every product,
 * one product at a time.
 */
package app.product3

import com.dorravex.android.ui.occasions.OccasionsViewModel
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.flow.collectLatest
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

internal suspend fun OccasionsRecommendationsLoader(viewModel: OccasionsViewModel) {
    // Without a configured category id, nothing is searched and the state is left unchanged.
    val occasionsCategoryId = viewModel.vennConfig.infoConfig.occasionsCategoryId ?: return

    // A failed search gives an empty product list, which still produces a ready state with no
    // items.
    viewModel.products = viewModel.productsEndpoint
        .searchProducts(
            collectionId = occasionsCategoryId,
            sortId = "RECOMMENDED",
            presentationId = "",
            extraParams = emptyMap(),
        )
        ?.products
        ?: emptyList()

    val bookmarks = viewModel.wishlistRepository.getBookmarks()

    // The cast that follows depends on this assignment coming first. Each loadCollections call
    // finishes before the next one starts.
    viewModel.recommendationsState.value = ReadyState(
        viewModel.products.map { product ->
            viewModel.productStateMapper.createProductState(
                product = product,
                isBookmarked = bookmarks.find { it.productId == product.id } != null,
            )
        },
    )
    // Each product's recommendations, from the collections its tags name.
    (viewModel.recommendationsState.value as ReadyState).products.forEach { loadCollections(viewModel, it) }

    // Rebuild the bookmark flags whenever the bookmarks change.
    e0_2.z0(
        viewModel.wishlistRepository
            .bookmarksRelay
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .asFlow(),
    ).collectLatest {
        // The emitted value is ignored and the bookmarks are read again from the repository.
        // collectLatest cancels an unfinished rebuild when a newer emission arrives, and this call
        // suspends until the flow completes.
        val wishlistState = viewModel.wishlistRepository.getBookmarks()
        val previousState = viewModel.recommendationsState.value

        viewModel.recommendationsState.value =
            if (previousState is ReadyState) {
                // Keeps the same map keys and rebuilds every stored recommendation with fresh
                // bookmark flags.
                previousState.copy(
                    products = viewModel.products.map { product ->
                        viewModel.productStateMapper.createProductState(
                            product = product,
                            isBookmarked = wishlistState.find { it.productId == product.id } != null,
                        )
                    },
                    recommendationsMap = previousState.recommendationsMap.mapValues { (_, vendorOutfits) ->
                        vendorOutfits.mapNotNull { productState ->
                            run {
                                // Entries whose product is null return null here, so mapNotNull
                                // removes them from the rebuilt list.
                                productState.product?.let { product ->
                                    viewModel.productStateMapper.createProductState(
                                        product = product,
                                        isBookmarked = wishlistState.find { it.productId == productState.id } != null,
                                    )
                                }
                            }
                        }
                    },
                )
            } else {
                // If the state is not ready, only the main product list is rebuilt.
                ReadyState(
                    viewModel.products.map { product ->
                        viewModel.productStateMapper.createProductState(
                            product = product,
                            isBookmarked = wishlistState.find { it.productId == product.id } != null,
                        )
                    },
                )
            }
    }
}
