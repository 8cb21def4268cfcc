package app.homepage

import app.basket.ScreenRenderer
import app.basket7.BasketRepository
import app.filter.paging.ProductPagesRepository
import app.filter.paging.StateBase
import app.plp.ProductStateMapper
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

/*
 * The sources the homepage's module loaders read, under the names and forms they call.
 */

/** The basket's items, now and after each change. */
fun ScreenRenderer.observe(): Flow<List<BasketItem>> = (this as BasketRepository).observeBasket().asFlow()

/** A product's state in the form the recommendation rows call: a null leaves the mapper's default. */
fun ProductStateMapper.createProductState(
    product: Product,
    inWishList: Boolean,
    basketQuantity: ProductQuantityState?,
    orientation: ProductCardOrientation?,
    useSecondImage: Boolean,
    tags: List<String>?,
): ProductState = createProductState(
    product,
    inWishList,
    basketQuantity ?: ProductQuantityState.Unknown,
    orientation ?: ProductCardOrientation.VERTICAL,
    useSecondImage = useSecondImage,
    tags = tags,
)

/** The module's id a recommendation entry is stored under. */
val app.pdp.ProductRecommendationTypes.id: String
    get() = uuid

/**
 * The products of a source's cached pages under the current filter options, in page order; the
 * first page is fetched when the flow starts without one, and the list is re-emitted as pages load.
 */
fun ProductPagesRepository.fetchProducts(source: StateBase): Flow<List<Product>> =
    pagesFlow(source).map { result -> result.entry?.pages?.flatMap { it.products }.orEmpty() }
