/*
 * Authorized-link row carrying a title plus an optional payload and image URL.
 */
package app.account.sections

data class AuthorizedUrl(val title: String, val payLoad: String?, val imageUrl:String?):ContactRowBase()
