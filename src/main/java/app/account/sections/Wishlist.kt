/*
 * Wishlist row in which both the title override and the image URL are optional.
 */
package app.account.sections

data class Wishlist(val titleOverride:String?, val imageUrl:String?):ContactRowBase()
