/*
 * Maps each view model event to a router call: web URL events open the page with the product's
 * name, product events open the product, and other events are ignored.
 */
package app.dornenia

import app.orders.productactions.DorneNiaEvent
import app.orders.productactions.ToProduct
import app.orders.productactions.ToWebUrl

internal class ProductsEventCollector(
    private val fragment: DorneNiaFragment,
) {

    operator fun invoke(event: DorneNiaEvent) {
        if (event is ToWebUrl) {
            fragment.router.openWebUrl(event.webUrl, event.productName, true)
        } else if (event is ToProduct) {
            fragment.router.openProduct(event.productId)
        }
    }
}
