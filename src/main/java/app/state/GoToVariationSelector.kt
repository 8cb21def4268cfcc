/*
 * Product state result asking to open the variation selector for a product.
 */
package app.state

internal data class GoToVariationSelector(
    val productId: String,
) : ProductStateResult()
