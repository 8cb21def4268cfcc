package app.product3

import app.network2.VennApiClient
import app.plp.ProductStateMapper
import bookmarks.BookmarkRepository
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState

/**
 * The occasions loaders' forms of the calls they make: a category's products searched by its id
 * (sorted, from the first page, unfiltered), a product's state with its bookmark flag, the
 * bookmark changes, and a ready state built from a plain list.
 */
suspend fun VennApiClient.searchProducts(
    collectionId: String,
    sortId: String,
    presentationId: String,
    extraParams: Map<String, String>,
) = searchProducts(collectionId, sortId, presentationId, extraParams)

fun ProductStateMapper.createProductState(product: Product, isBookmarked: Boolean): ProductState =
    createProductState(product, inWishList = isBookmarked)

val BookmarkRepository.bookmarksRelay get() = repository.bookmarksRelay

fun ReadyState(products: List<ProductState>): ReadyState = ReadyState(products, HashMap())
