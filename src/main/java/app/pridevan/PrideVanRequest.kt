/*
 * Bundles the username, type and repository the data source queries per page.
 */
package app.pridevan

import app.cart.SearchRepository

class PrideVanRequest(val username: String, val type: String, val shoppableInstagramPostsService: SearchRepository) : PrideVanService
