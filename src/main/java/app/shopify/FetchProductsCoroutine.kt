/*
 * Forwards the email and the filter tag to the endpoint and returns its nullable product list
 * unchanged.
 */
package app.shopify

import com.dorravex.model.api.product.Product

suspend fun ShopifyProductRepository.fetchProducts(
    email: String,
    filterTag: String
): List<Product>? = endpoint.fetchDorneNia(
    email = email,
    tag = filterTag
)
