/*
 * An e0_2 subtype holding a list of items, not an exception.
 */
package app.login

import kotlinx.coroutines.e0_2

data class ShopifyError(val error: List<Any?>) : e0_2()
