/*
 * Account row holding a required title and an optional image URL.
 */
package app.account.sections

data class Account(val title:String, val imageUrl:String?):ContactRowBase()
