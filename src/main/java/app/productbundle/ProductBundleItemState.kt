/*
 * Immutable description of one bundle item; image is nullable and may be absent.
 */
package app.productbundle

data class ProductBundleItemState(
    val id: String,
    val name: String,    
    val sku: String, 
    val image: String?
)
