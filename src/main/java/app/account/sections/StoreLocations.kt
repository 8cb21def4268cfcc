/*
 * Store-locations row with a required title and an optional image URL.
 */
package app.account.sections

data class StoreLocations(val title:String, val imageUrl:String?):ContactRowBase()
