package app.category.worker

import app.product.ui.AppUtils
import app.product2.ProductItem
import kotlin.jvm.internal.p_2

/**
 * Finds the first product tag that starts with `"SupplierCollection_"` and
 * navigates to the named collection. Does nothing when no matching tag
 * is present.
 */
suspend fun AppUtils.supplierCollectionCoroutine(host: LinkHandler) {
    val productItem = this as? ProductItem ?: return
    val product = productItem.product?.product ?: return
    // Only the first matching tag is used. The prefix is stripped, so "SupplierCollection_x"
    // navigates to "x".
    val supplier = product.tagsSeparated.find { it.startsWith("SupplierCollection_") } ?: return
    p_2.S1(host.router, supplier.removePrefix("SupplierCollection_"), null, 6)
}
