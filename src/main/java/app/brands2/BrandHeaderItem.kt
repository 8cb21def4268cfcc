/*
 * A section heading entry in the brand list; its title is both shown and used as indicator text.
 */
package app.brands2

data class BrandHeaderItem(val title: String) : BrandAdapterItem()
