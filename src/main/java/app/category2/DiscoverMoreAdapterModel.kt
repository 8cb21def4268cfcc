/*
 * Holds a list of untyped grid items as a data class value.
 */
package app.category2

import kotlinx.coroutines.e0_2

data class DiscoverMoreAdapterModel(val gridItems: List<Any>) : e0_2()
