/*
 * Supplies two composable slots of the account screen as one three-argument lambda, with kind
 * fixed by which constructor is used. Kind 0 draws the top bar title. It picks text and style from
 * the account theme, the stored customer and the state's isGuestProfileAndLoggedIn flag. Kind 1
 * pads the body with the scaffold padding and filters configured customer tag messages against the
 * customer's tags. It then hands state, theme, customer and function references bound to the
 * host's view model to CornerTagComposables.AccountScreen. Both kinds read screenState.getValue()
 * on each call.
 */
package account.screen

import androidx.compose.foundation.layout.padding
import com.dorravex.kaiia.R
import com.dorravex.model.config.CustomerTagMessage
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LabelTheme
import app.prefs.PreferenceStore
import i0.ScaffoldPaddingValues
import jg.TopBarTitle
import k1.ModifierCompanion
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import app.util.collections.EmptyLists
import app.util.collections.ListUtils2
import r3.HashUtils
import datacenter.CornerTagComposables
import app.account.sections.AccountScreenViewState
import y.ApiResults
import app.compose.Composer
import app.compose.ComposerImpl
import app.compose.ProductListState
import kotlin.jvm.functions.Function3 as TriFunction
import java.util.ArrayList

/**
 * Composable content of the account screen: kind 0 renders the top bar title,
 * kind 1 renders the screen body.
 */
class AccountScreenLambda : Lambda<Any?>, TriFunction<Any?, Any?, Any?, Any?> {
    val kind: Int
    val theme: AccountTheme
    val viewModel: AccountScreenHost
    val screenState: ProductListState

    /**
     * The two constructors differ only in the order of their first two parameters. Swapping theme
     * and viewModel at a call site therefore switches between the title slot (this one) and the
     * body slot.
     */
    constructor(theme: AccountTheme, viewModel: AccountScreenHost, screenState: ProductListState) : super(3) {
        kind = 0
        this.theme = theme
        this.viewModel = viewModel
        this.screenState = screenState
    }

    constructor(viewModel: AccountScreenHost, theme: AccountTheme, screenState: ProductListState) : super(3) {
        kind = 1
        this.viewModel = viewModel
        this.theme = theme
        this.screenState = screenState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // The title slot ignores p1; p2 is the composer and p3 the change flags.
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((changedFlags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val loggedOut = (screenState.getValue() as AccountScreenViewState).isGuestProfileAndLoggedIn
                    var fallbackTitle = ""
                    val title: String
                    // When the flag is false, the title comes from the navigation bar; when it is
                    // true, it comes from the logged-out profile or the theme title.
                    if (!loggedOut) {
                        val text = theme.navigationBar?.title?.text
                        // With no configured navigation text, the title is the R.string.account
                        // resource.
                        if (text == null) {
                            val composerImpl = composer as ComposerImpl
                            title = HashUtils.stringResourceInGroup(
                                composerImpl, 2045807649, R.string.account, composerImpl, false
                            )
                        } else {
                            val composerImpl = composer as ComposerImpl
                            // This group is closed by end(false) below on both inner branches.
                            // Compose needs start and end calls to pair up, or the group structure
                            // would no longer match between recompositions.
                            composerImpl.startReplaceableGroup(2045806749)
                            val customer = (viewModel.vennSharedPreferences as PreferenceStore).getCustomer()
                            // Only a customer with a first name gets the formatted title;
                            // otherwise the configured text is used as is.
                            if (customer?.firstName != null) {
                                // The configured title may contain a placeholder for the customer's first name.
                                var resolved: String? = null
                                val navigationText = theme.navigationBar?.title?.text
                                if (navigationText != null) {
                                    val firstName = (viewModel.vennSharedPreferences as PreferenceStore)
                                        .getCustomer()?.firstName ?: ""
                                    resolved = p_2.x2(
                                        navigationText,
                                        arrayOf(firstName),
                                        ListUtils2.listOfNotNull(theme.navigationBar?.title),
                                        viewModel.typefaces
                                    ).text
                                }
                                // A null formatting result falls back to the account string
                                // resource.
                                fallbackTitle = resolved ?: ApiResults.stringResource(R.string.account, composerImpl)
                            } else {
                                theme.navigationBar?.title?.text?.let { fallbackTitle = it }
                            }
                            composerImpl.end(false)
                            title = fallbackTitle
                        }
                    } else {
                        // Fallback order is the logged-out navigation title, then the theme title,
                        // then an empty string, because fallbackTitle is never assigned on this
                        // path.
                        title = theme.loggedOutProfile?.navigationBar?.title?.text
                            ?: theme.title?.text
                            ?: fallbackTitle
                    }
                    // The style follows the same flag and the same fallback order as the text, so
                    // both come from the same theme entry; here the last fallback is null instead
                    // of an empty string.
                    val navBarStyle: LabelTheme? =
                        if (!(screenState.getValue() as AccountScreenViewState).isGuestProfileAndLoggedIn) {
                            theme.navigationBar?.title
                        } else {
                            theme.loggedOutProfile?.navigationBar?.title ?: theme.title
                        }
                    TopBarTitle(
                        null, null, 0, 0, title, navBarStyle, null, null, null, null, false, 0, null, false, null,
                        composer, 262144, 0, 32719
                    )
                }
            }
            else -> {
                val paddingValues = p1 as ScaffoldPaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                var dirty = changedFlags
                // When the caller's flags say nothing about the padding, the composer is asked
                // directly. It ORs in 4 if the padding changed and 2 otherwise, so the skip check
                // below sees the padding's state.
                if ((changedFlags and 0xe) == 0) {
                    dirty = changedFlags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                }
                // Skip when the padding is unchanged and the composer allows skipping.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.padding(paddingValues)
                    val vennConfig = viewModel.vennConfig
                    val customer = (viewModel.vennSharedPreferences as PreferenceStore).getCustomer()
                    // A missing customer or missing tags gives an empty list, which filters out
                    // every tag message.
                    val tags = customer?.tags ?: EmptyLists
                    val customerTagMessages = (vennConfig as InfoConfigRepository2).getConfig().customerTagMessages
                    // Keep only the messages that target at least one of the customer's tags.
                    val messages = ArrayList<CustomerTagMessage>()
                    // A message is kept once, in config order, if any of its tags is among the
                    // customer's tags. For example, customer tags [vip, b2b] keep a message tagged
                    // [b2b] and drop messages tagged [] or [retail].
                    for (message in customerTagMessages) {
                        var matches = false
                        for (tag in tags) {
                            if (message.tags.contains(tag)) {
                                matches = true
                            }
                        }
                        if (matches) {
                            messages.add(message)
                        }
                    }
                    val state = screenState.getValue() as AccountScreenViewState
                    val currentCustomer = (viewModel.vennSharedPreferences as PreferenceStore).getCustomer()
                    val buttonLinker = viewModel.buttonLinker
                    // New references bound to the host's wrapped view model are built on every
                    // recomposition of the body. Kinds 0 and 1 select logout or deleteAccount and
                    // onLinkClicked or onItemClicked.
                    val logout = AccountActionReference(viewModel.viewModel, 0)
                    val navigateToLogin = NavigateToLoginReference(viewModel.viewModel)
                    val deleteAccount = AccountActionReference(viewModel.viewModel, 1)
                    val onLinkClicked = AccountItemClickReference(viewModel.viewModel, 0)
                    val onItemClicked = AccountItemClickReference(viewModel.viewModel, 1)
                    CornerTagComposables.AccountScreen(
                        modifier, null, state, theme, messages, currentCustomer, buttonLinker,
                        navigateToLogin, logout, deleteAccount, onLinkClicked, onItemClicked,
                        composer, 2396672, 0, 2
                    )
                }
            }
        }
        // Both slots return Unit whatever the kind.
        return Unit
    }
}
