package app.account.sections

/**
 * The account screen: the customer's first name, the menu sections in display order, and the
 * footer. The defaults describe an empty screen before the account is loaded.
 */
data class AccountScreenViewState(
    val name: String = "",
    val sections: Map<String, List<AccountMenuItem>> = emptyMap(),
    val showLogout: Boolean = false,
    val footer: AccountScreenFooterState? = null,
    val showGuestProfile: Boolean = false,
    val isGuestProfileAndLoggedIn: Boolean = false,
)
