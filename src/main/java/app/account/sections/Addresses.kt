/*
 * Addresses row in which both the image URL and the name may be null.
 */
package app.account.sections

data class Addresses(val imageUrl:String?, val name:String?):ContactRowBase()
