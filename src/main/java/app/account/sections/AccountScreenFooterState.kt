/*
 * Footer data for the account screen: social links, app version and trademark text.
 */
package app.account.sections

data class AccountScreenFooterState(
    val socialLinks: List<SocialLink>,
    val appVersion: String = "1.1.19099",
    val trademark: String,
)
