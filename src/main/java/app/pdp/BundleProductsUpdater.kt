/*
 * Maps a bundle response into pdpState's bundleState, keeping only the available products and the
 * bundle's maximum item count.
 */
package app.pdp

import app.productbundle.ProductBundleItemState
import app.productbundle.ProductBundleState
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.ProductBundleResponse
import kotlinx.coroutines.flow.update

class BundleProductsUpdater(val viewModel: ModularProductViewModel) {
    suspend operator fun invoke(bundleResponse: ProductBundleResponse?) {
        // A null response leaves the current state untouched.
        val response = bundleResponse ?: return
        // update reruns this lambda if another writer changes pdpState at the same time, so the
        // lambda must stay free of side effects.
        viewModel.pdpState.update { current ->
            current.copy(
                bundleState = ProductBundleState(
                    productBundleItems = response.bundleProductsMetadata
                        ?.bundleProducts
                        ?.filter { it.isAvailable == true }
                        ?.map {
                            // A product whose isAvailable is null or false is dropped, so three
                            // products with one false and one null yield one item. Absent metadata
                            // yields no items and maxItems 0.
                            ProductBundleItemState(
                                id = it.id.orEmpty(),
                                image = it.image,
                                name = it.name.orEmpty(),
                                sku = it.sku.orEmpty(),
                            )
                        }
                        .orEmpty(),
                    maxItems = response.bundleProductsMetadata?.bundleLimit?.max ?: 0,
                ),
            )
        }
    }
}
