/*
 * Fills a lazy item list for the account screen, adding one composable item per call, so the order
 * of the calls is the order on screen. Header items need a theme that has a header. Title and
 * account info need a customer who is not a guest-profile login. Each section entry and each tag
 * message adds one item. Logout and delete items appear only when showLogout is true, and one
 * final item is always added.
 */
package account.screen

import accountmodel.AccountAction
import app.account.sections.AccountScreenViewState
import app.account.sections.Navigation
import com.dorravex.model.config.Customer
import com.dorravex.model.config.CustomerTagMessage
import com.dorravex.model.theme.account.AccountTheme
import compose.ComposableLambdas
import app.product2.ButtonLinker
import footer.LocaleUtil
import app.ui.compose.ComposableDispatcher
import lazylist.ItemListScope
import app.ui.compose2.ComposeSectionLambda
import runtime.ArraysUtilKt
import runtime.ScreenLambdaBuilder
import app.ui.compose3.ScreenContentLambda

class AccountScreenContent(
    val theme: AccountTheme?,
    val viewState: AccountScreenViewState,
    val customer: Customer?,
    val tagMessages: List<CustomerTagMessage>,
    val buttonLinker: ButtonLinker,
    val onEntryClick: (AccountAction) -> Unit,
    val changed: Int,
    val onLogout: () -> Unit,
    val logoutChanged: Int,
    val onDeleteAccount: () -> Unit,
    val onNavigate: (Navigation) -> Unit
) : (ItemListScope) -> Unit {
    override fun invoke(scope: ItemListScope) {
        val theme = theme
        if (theme != null) {
            val header = theme.header
            if (header != null) {
                val c = customer
                val vs = viewState
                val th = theme
                // A header adds two items, and the second one also uses the button linker.
                scope.addItem(null, null, ComposableLambdas.create(-314090583, ScreenContentLambda(c, header, vs, th, 6), true))
                scope.addItem(null, null, ComposableLambdas.create(
                    -1348911342,
                    ArraysUtilKt(th, c, buttonLinker, 3),
                    true
                ))
            }
        }

        val vsFinal = viewState
        // A true isGuestProfileAndLoggedIn hides both title and account info even when a customer
        // exists. Each of those items is also left out when its theme part is null.
        if (!vsFinal.isGuestProfileAndLoggedIn) {
            val c = customer
            if (c != null) {
                val title = theme?.title
                if (title != null) {
                    scope.addItem(null, null, ComposableLambdas.create(-334419152, ComposableDispatcher(7, vsFinal, title), true))
                }
                val accountInfo = theme?.accountInfo
                if (accountInfo != null) {
                    scope.addItem(null, null, ComposableLambdas.create(-793813824, ComposableDispatcher(8, accountInfo, c), true))
                }
            }
        }

        val sections = vsFinal.sections
        // Each map entry gets its own item that shares the onEntryClick handler, and an empty map
        // adds no items.
        for (entry in sections.entries) {
            val vsLocal = vsFinal
            val themeLocal = theme
            val clickHandler = onEntryClick
            val changedLocal = changed
            scope.addItem(null, null, ComposableLambdas.create(
                -1293026722,
                ComposeSectionLambda(vsLocal, entry, themeLocal, clickHandler, changedLocal, 1),
                true
            ))
        }

        // A null showLogout counts as false and hides both the logout and the delete items.
        if (vsFinal.showLogout == true) {
            scope.addItem(null, null, ComposableLambdas.create(326984675, ScreenLambdaBuilder(theme, onLogout, logoutChanged), true))
            scope.addItem(null, null, ComposableLambdas.create(-997217062, ComposableDispatcher(9, theme, onDeleteAccount), true))
        }

        for (msg in tagMessages) {
            scope.addItem(null, null, ComposableLambdas.create(441084409, ComposableDispatcher(10, msg, theme), true))
        }

        // Example: a themed header, a logged-in non-guest customer with title and account info,
        // two sections, showLogout true and one message give 2+2+2+2+1+1 = 10 items. With no
        // theme, no customer, no sections or messages and showLogout false, only this item
        // remains.
        scope.addItem(null, null, ComposableLambdas.create(873451153, LocaleUtil(viewState, theme, onNavigate, changed, 2), true))
    }
}
