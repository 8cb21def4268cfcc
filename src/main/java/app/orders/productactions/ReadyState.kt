/*
 * Ready UI state with two item lists; toString labels it Ready, not ReadyState.
 */
package app.orders.productactions

data class ReadyState(
    val dorneNia: List<DorneNiaItem>,
    val recommendedProducts: List<DorneNiaItem>,
) : ProductsUiState() {
    override fun toString(): String =
        "Ready(dorneNia=$dorneNia, recommendedProducts=$recommendedProducts)"
}
