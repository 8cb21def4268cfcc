/*
 * Account screen state: greeting name, titled sections of rows, logout flag, footer and an
 * optional event handler.
 */
package app.account.sections

data class ViewState(
    val name: String = "",
    val sections: Map<String, List<AccountItem>> = mapOf(),
    val showLogout: Boolean? = null,
    val isGuestProfileAndLoggedIn: Boolean = false,
    val footer: AccountScreenFooterState? = null,
    val handleScreenEvent: ((AccountScreenEvent) -> Unit)? = null,
)
