/*
 * Routes product lists to one of two adapters, chosen on each call by
 * vennConfig.isProductListNotV1(). The newer path maps each product to a card state with its
 * bookmark status and submits rows to ProductAdapterV2. The older path replaces ProductAdapter's
 * list outright. bindAdapters must run before submitProducts, because both adapter fields are
 * lateinit.
 */
package app.products.list

import com.dorravex.model.api.product.Product
import app.product2.VennConfig
import app.product.cell3.ProductCellFactory
import app.productlist.BasketProductActions
import app.plp.ProductStateMapper
import app.bookmarks.BookmarkRepository
import app.prefs.ScreenOrigin
import app.navigation.DimensionUtils
import java.util.concurrent.CopyOnWriteArrayList

class ProductListManager(
    internal val vennConfig: VennConfig,
    private val bookmarkRepository: BookmarkRepository,
    private val productMapper: ProductStateMapper,
    private val productCardProvider: ProductCellFactory,
    private val defaultProductCardInteractionListener: BasketProductActions
) {
    lateinit var productAdapter: ProductAdapter
    lateinit var productAdapterV2: ProductAdapterV2

    init {
        // The returned Lazy is not kept, so the initializer never runs.
        lazy { this }
    }

    val addedProducts = CopyOnWriteArrayList<Product>()

    fun submitProducts(products: List<Product>) {
        // Products are collected across calls; addAllAbsent skips any already present by equals,
        // so resubmitting a page adds nothing.
        addedProducts.addAllAbsent(products)

        if (vennConfig.isProductListNotV1()) {
            val productRows = products.map {
                val isBookmarked = bookmarkRepository.containsProduct(it.id)
                val mappedProduct = productMapper.createProductState(
                    it,
                    isBookmarked,
                    null,
                    ScreenOrigin.PLP,
                    false,
                    null
                )
                ProductRow(app.basket2.ProductRow(mappedProduct))
            }
            // submitList replaces the shown list with this batch alone, unlike addedProducts; the
            // diff runs against the previous list.
            productAdapterV2.submitList(productRows)
        } else {
            productAdapter.products = products
            productAdapter.notifyDataSetChanged()
        }
    }

    fun bindAdapters(
        categoryProductAdapter: ProductAdapter,
        callback: (ProductCellFactory, BasketProductActions) -> ProductAdapterV2
    ) {
        this.productAdapter = categoryProductAdapter
        // The callback receives this manager's factory and default listener, so the caller builds
        // the V2 adapter with them.
        this.productAdapterV2 =
            callback(productCardProvider, defaultProductCardInteractionListener)
    }

    companion object {
        /**
         * 8 dp is converted to pixels once, when the companion is first accessed.
         */
        val PRODUCT_SPACING: Int = DimensionUtils.dpToPx(8)
    }
}
