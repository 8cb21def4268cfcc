/*
 * Groups bundle items with a maxItems count; this class does not check the list against it.
 */
package app.productbundle

data class ProductBundleState(
    val productBundleItems: List<ProductBundleItemState>,
    val maxItems: Int
)
