/*
 * Holds the Shopify API endpoint and a dispatcher provider, and implements PaymentService.
 */
package app.shopify

import app.payment.PaymentService
import app.product2.DispatcherProvider

class ShopifyProductRepository(
    val endpoint: ShopifyApi,
    val dispatcherProvider: DispatcherProvider
) : PaymentService
