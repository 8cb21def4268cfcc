/*
 * Fetches recommended products for one product from the collections named in its tags and gives
 * them to the view model as product states with bookmark flags. loadCollections finds the
 * collection ids and runs the searches, and publishRecommendations converts the collected lists
 * and pushes them under the product's id.
 */
package app.product3

import com.dorravex.android.ui.occasions.OccasionsViewModel
import com.dorravex.model.api.Bookmark
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState

/**
 * For tags "collection_b_7" and "collection_a_3", sorting gives the ids "a" then "b". A tag with
 * no underscore yields null and is dropped, and a null product gives no ids, so nothing is
 * published.
 */
internal suspend fun loadCollections(
    viewModel: OccasionsViewModel,
    state: ProductState,
) {
    // Vendor ids are the second "_"-separated part of the product's "collection" tags.
    val vendorIds =
        state.product
            ?.tagsSeparated
            ?.filter { it.startsWith("collection") }
            ?.sorted()
            ?.map { it.split("_").getOrNull(1) }
            ?.filterNotNull()
            ?: emptyList()

    val tempRecommendations = mutableListOf<List<Product>>()

    if (vendorIds.size == 1) {
        // With three images, the same list is added at indices 0, 1 and 2. A null response adds
        // nothing on every pass, so an empty list is published.
        val response =
            viewModel.productsEndpoint
                .searchProducts(
                    collectionId = vendorIds.first(),
                    sortId = "RECOMMENDED",
                    presentationId = "",
                    extraParams = emptyMap(),
                )

        // A single vendor supplies the recommendations for every product image.
        repeat(state.product?.images?.size ?: 0) { idx ->
            response
                ?.products
                ?.also { tempRecommendations.add(idx, it) }
        }

        val wishlistState = viewModel.wishlistRepository.getBookmarks()

        publishRecommendations(viewModel, state, wishlistState, tempRecommendations)
    } else {
        val wishlistState = viewModel.wishlistRepository.getBookmarks()
        // A null response is skipped, so later lists move up one slot and stop matching their
        // position in vendorIds.
        vendorIds.forEachIndexed { idx, vendorId ->
            viewModel.productsEndpoint
                .searchProducts(
                    collectionId = vendorId,
                    sortId = "RECOMMENDED",
                    presentationId = "",
                    extraParams = emptyMap(),
                )?.products
                ?.also { tempRecommendations.add(it) }

            // Publishing inside the loop pushes the growing list after each search, first [A] and
            // then [A, B].
            publishRecommendations(viewModel, state, wishlistState, tempRecommendations)
        }
    }
}

private fun publishRecommendations(
    viewModel: OccasionsViewModel,
    state: ProductState,
    wishlistState: List<Bookmark>,
    tempRecommendations: MutableList<List<Product>>,
) {
    // Rebuilds the whole list on each call, and a product counts as bookmarked when any bookmark
    // carries its id.
    viewModel.updateRecommendations(
        productId = state.id,
        recommendations =
            tempRecommendations.map { outfitForVendor ->
                outfitForVendor.map {
                    viewModel.productStateMapper.createProductState(
                        product = it,
                        isBookmarked =
                            wishlistState.find { bookmark ->
                                bookmark.productId == it.id
                            } != null,
                    )
                }
            },
    )
}
