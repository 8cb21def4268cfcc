package app.products.list

import app.plp.ProductStateMapper
import app.prefs.ScreenOrigin
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.ProductCardOrientation

/**
 * A product's state in the form the product list manager calls (no orientation: the list's cells
 * are vertical); a null quantity leaves the mapper's default.
 */
internal fun ProductStateMapper.createProductState(
    product: Product,
    inWishList: Boolean,
    basketQuantity: ProductQuantityState?,
    screenOrigin: ScreenOrigin,
    useSecondImage: Boolean,
    tags: List<String>?,
): ProductState = createProductState(
    product,
    inWishList,
    basketQuantity ?: ProductQuantityState.Unknown,
    ProductCardOrientation.VERTICAL,
    screenOrigin,
    useSecondImage,
    tags,
)
