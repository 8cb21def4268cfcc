/*
 * Parcelable singleton ProductListState key for the browse list; it carries no parameters.
 */
package app.plp

import kotlinx.parcelize.Parcelize

@Parcelize
object BrowseKey : ProductListState()
