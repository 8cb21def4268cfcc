/*
 * Captures every argument of one CornerTagComposables.accountScreen call and replays them when
 * invoked with a composer, so the call can be stored and run later as a (ComposeHost, Int)
 * function. The changedArg passed to invoke is ignored. The stored changed value has its lowest
 * bit set before forwarding, while changedHigh and defaults pass through unchanged.
 */
package account.screen

import app.account.sections.AccountScreenViewState
import app.account.sections.LinkConfigItem
import app.account.sections.Navigation
import datacenter.CornerTagComposables
import com.dorravex.model.config.Customer
import com.dorravex.model.config.CustomerTagMessage
import com.dorravex.model.theme.account.AccountTheme
import app.product2.ButtonLinker
import layout.ScaffoldPaddingValues
import modifiers.UiModifier
import runtime.ComposeHost

class AccountScreenComposable(
    val modifier: UiModifier,
    val padding: ScaffoldPaddingValues,
    val viewState: AccountScreenViewState,
    val theme: AccountTheme?,
    val tagMessages: List<CustomerTagMessage>,
    val customer: Customer?,
    val buttonLinker: ButtonLinker,
    val onLogout: () -> Unit,
    val onDeleteAccount: () -> Unit,
    val onBack: () -> Unit,
    val onNavigate: (Navigation) -> Unit,
    val onLinkClick: (LinkConfigItem) -> Unit,
    val changed: Int,
    val changedHigh: Int,
    val defaults: Int
) : (ComposeHost, Int) -> Unit {
    override fun invoke(composer: ComposeHost, changedArg: Int) {
        // The callbacks are forwarded exactly as given, and this class never calls them itself.
        CornerTagComposables.accountScreen(
            modifier,
            padding,
            viewState,
            theme,
            tagMessages,
            customer,
            buttonLinker,
            onLogout,
            onDeleteAccount,
            onBack,
            onNavigate,
            onLinkClick,
            composer,
            changed or 1,
            changedHigh,
            defaults
        )
    }
}
