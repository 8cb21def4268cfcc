/*
 * A brand row entry that wraps the menu item whose title and logo the row shows.
 */
package app.brands2

import com.dorravex.model.config.CategoryMenuItem

data class BrandItem(val categoryMenuItem: CategoryMenuItem) : BrandAdapterItem()
