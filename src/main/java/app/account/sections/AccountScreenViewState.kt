package app.account.sections

import androidx.appcompat.app.OneShotEvent

/**
 * The account screen: the customer's first name, the menu sections in display order, the footer,
 * and the one-shot action a row tap left for the screen to carry out. The defaults describe an
 * empty screen before the account is loaded.
 */
data class AccountScreenViewState(
    val name: String = "",
    val sections: Map<String, List<AccountMenuItem>> = emptyMap(),
    val showLogout: Boolean = false,
    val footer: AccountScreenFooterState? = null,
    val showGuestProfile: Boolean = false,
    val isGuestProfileAndLoggedIn: Boolean = false,
    val event: OneShotEvent? = null,
) {
    /** The action waiting to be handled; reading it through m() consumes it. */
    val pendingAction: OneShotEvent?
        get() = event
}
