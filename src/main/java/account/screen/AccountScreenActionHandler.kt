/*
 * Handles two roles selected by kind: with kind 0 it reacts to the result of a subscription portal
 * lookup, and with any other kind it is the composable body of the account screen. The composable
 * path reads the view state through the host's view model and, if a pending action is present,
 * dispatches it. Link items lead to logout, a delete-account confirmation or an opened link, and
 * navigation items open the matching screen through the host's navigator or router. The
 * subscription destination creates a second handler with kind 0 as its callback. Every pass that
 * is not skipped ends by rendering the account content inside the theme.
 */
package account.screen

import accountmodel.AccountAction
import app.account.sections.AccountScreenViewState
import accountmodel.AddressesDestination
import accountmodel.BlogDestination
import accountmodel.BusinessDetailsDestination
import accountmodel.ContactDestination
import accountmodel.CurrencyDestination
import accountmodel.DiscoverDestination
import accountmodel.HelpDestination
import app.account.sections.LinkConfigItem
import accountmodel.LoginDestination
import accountmodel.LoyaltyDestination
import accountmodel.MarketsDestination
import app.account.sections.Navigation
import accountmodel.NotificationsDestination
import accountmodel.OrdersDestination
import app.account.sections.PortalUrlSuspendLambda
import accountmodel.PreferencesDestination
import accountmodel.PrivacyDestination
import accountmodel.ReturnsDestination
import accountmodel.SubscriptionDestination
import app.account.sections.WebViewSection
import accountmodel.WishlistDestination
import androidx.appcompat.app.AlertDialog
import app.bloglist.FragmentArgumentReader
import app.basket.util.BasketUtils
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import app.settings2.BusinessDetailsFragment
import app.settings2.ToolbarMode
import compose.ComposableLambdas
import app.di.InfoConfigRepository2
import content.AccountContentLambda
import presentation.currency.CurrencyPickerDialog
import deletion.DeleteAccountClickListener
import dialogs.DialogBuilder
import events.AccountEvents
import help.HelpFragment
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.e0_2
import lazyinit.LazyFactory
import loyalty.LoyaltyFragments
import app.markets.MarketsConfigFragment
import app.fragments.OrdersFragment
import app.ui4.AppNavigator
import routing.MainActivityRouter
import runtime.ComposeHost
import runtime.ComposeHostImpl
import scopes.ProductCellComposables
import timber.log.Timber

/**
 * kind picks the branch in invoke, and accountFragment supplies the navigator, view model, context
 * and other collaborators that both branches use.
 */
class AccountScreenActionHandler(
    val accountFragment: AccountScreenHost,
    val kind: Int
) : (Any?, Any?) -> Unit {
    /**
     * The parameters are untyped so one class can serve both shapes: a Boolean and a nullable
     * String for kind 0, and a ComposeHost and a Number otherwise. Any other shape fails with
     * ClassCastException at the casts below.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Subscription lookup result: open the returned link, or tell the user there is none
            0 -> {
                val result = first as Boolean
                val label = second as String?
                if (result) {
                    // A true result with a null label does nothing at all. Only a false result
                    // shows the dialog, and its OK button uses DialogDismissListener(2).
                    if (label != null) {
                        val host = accountFragment
                        p_2.W1(
                            host.navigator,
                            label,
                            null,
                            true,
                            true,
                            18
                        )
                    }
                } else {
                    val host = accountFragment
                    AlertDialog.Builder(host.requireContext())
                        .setTitle(R.string.no_subscription_dialog_title)
                        .setPositiveButton(
                            android.R.string.ok,
                            DialogDismissListener(2)
                        )
                        .show()
                }
            }

            else -> {
                val composer = first as ComposeHost
                // The body is skipped only when the masked changed bits equal 2 and the host also
                // reports skipping. Any other combination reads the state again and redraws.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposeHostImpl).isSkipping()) {
                    (composer as ComposeHostImpl).skipToGroupEnd()
                } else {
                    val host = accountFragment
                    // The same holder is later captured by AccountContentLambda, so dispatch and
                    // rendering read one state object.
                    val stateFlow = p_2.f1(host.viewModel.state, composer)
                    // A null pendingAction, or a provider whose value is null, skips all dispatch
                    // and goes straight to rendering.
                    val itemProvider = (stateFlow.value as AccountScreenViewState).pendingAction
                    if (itemProvider != null) {
                        val item = itemProvider.m() as AccountAction?
                        if (item != null) {
                            // Items that are neither LinkConfigItem nor Navigation, and
                            // destinations not matched below, are ignored without logging.
                            if (item is LinkConfigItem) {
                                val linkConfig = item.linkConfig
                                // A null linkConfig gives a null type, which falls to the last
                                // branch and hands a null config to openLink. Only the exact,
                                // case-sensitive strings logout and deleteAccount get special
                                // handling.
                                val type = linkConfig?.type
                                if (type == "logout") {
                                    host.viewModel.onEvent(AccountEvents.LOGOUT)
                                } else if (type == "deleteAccount") {
                                    // Nothing is deleted at this point. Only the Yes button's
                                    // DeleteAccountClickListener acts, while No just closes the
                                    // dialog through DialogDismissListener(1).
                                    DialogBuilder(host.requireContext())
                                        .setTitle(R.string.title_are_you_sure)
                                        .setPositiveButton(
                                            R.string.yes,
                                            DeleteAccountClickListener(host, 1)
                                        )
                                        .setNegativeButton(
                                            R.string.no,
                                            DialogDismissListener(1)
                                        )
                                        .show()
                                } else {
                                    val bl = host.buttonLinker
                                    BasketUtils.openLink(bl, linkConfig)
                                }
                            } else if (item is Navigation) {
                                val dest = item.destination
                                if (dest is AddressesDestination) {
                                    // Most branches cast the navigator to AppNavigator, which
                                    // throws ClassCastException if the host holds another type.
                                    // The WebViewSection and PreferencesDestination branches pass
                                    // it on uncast.
                                    val navigator = host.navigator as AppNavigator
                                    navigator.openAddresses()
                                } else if (dest is BusinessDetailsDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    val bif = BusinessDetailsFragment()
                                    navigator.showFragment(bif, null)
                                } else if (dest is WishlistDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    navigator.openWishlist()
                                } else if (dest is OrdersDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    val orders = OrdersFragment()
                                    // Orders, loyalty and markets are pushed with fixed tags,
                                    // while business details, currency and help go through
                                    // showFragment without a tag.
                                    AppNavigator.pushFragment(navigator, orders, "orders")
                                } else if (dest is WebViewSection) {
                                    val navigator = host.navigator
                                    // The destination's url, title and doNotGoToChrome flag are
                                    // forwarded as given.
                                    p_2.W1(
                                        navigator,
                                        dest.url,
                                        dest.title,
                                        true,
                                        dest.doNotGoToChrome,
                                        16
                                    )
                                } else if (dest is PreferencesDestination) {
                                    val navigator = host.navigator
                                    p_2.P1(navigator, true, 2)
                                } else if (dest is PrivacyDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    navigator.openPrivacy()
                                } else if (dest is ContactDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    navigator.openContact()
                                } else if (dest is CurrencyDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    val picker = CurrencyPickerDialog()
                                    navigator.showFragment(picker, null)
                                } else if (dest is ReturnsDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    navigator.openReturns()
                                } else if (dest is LoginDestination) {
                                    // Both style checks read the LoginScreen entry of
                                    // screenConfigurations from currentConfig(). A missing entry
                                    // matches neither style and takes the router path.
                                    val repo = host.viewModel.configRepository as InfoConfigRepository2
                                    val look = repo.currentConfig().screenConfigurations[ScreenConfigurations.LoginScreen]
                                    val isEuler = look == VennStyles.Euler
                                    val isEinstein = repo.currentConfig()
                                        .screenConfigurations[ScreenConfigurations.LoginScreen] == VennStyles.Einstein
                                    // Euler and Einstein login styles use the in-app login screen
                                    if (isEuler || isEinstein) {
                                        val navigator = host.navigator as AppNavigator
                                        navigator.openLogin()
                                    } else {
                                        val router = host.mainActivityRouter
                                        // The toolbar type comes from the host's
                                        // BUNDLE_TOOLBAR_TYPE argument. A null value fails the
                                        // String cast, and a string that names no ToolbarMode
                                        // constant makes valueOf throw IllegalArgumentException.
                                        val mode = LazyFactory.create(
                                            FragmentArgumentReader(host, "BUNDLE_TOOLBAR_TYPE", null, 16)
                                        ).value as String
                                        MainActivityRouter.navigateToLogin(router, ToolbarMode.valueOf(mode), null, 6)
                                    }
                                } else if (dest is NotificationsDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    navigator.openNotifications()
                                } else if (dest is SubscriptionDestination) {
                                    val vm = host.viewModel
                                    // A new handler with kind 0 over the same host becomes the
                                    // callback, so the lookup's Boolean and label arrive in the
                                    // first branch of this same invoke.
                                    val callback = AccountScreenActionHandler(host, 0)
                                    // The view model, the callback and null are given to
                                    // PortalUrlSuspendLambda, which is passed to e0_2.r2 together
                                    // with the scope from ProductCellComposables.scopeOf.
                                    e0_2.r2(ProductCellComposables.scopeOf(vm), null, 0, PortalUrlSuspendLambda(vm, callback, null), 3)
                                } else if (dest is HelpDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    val helpFragment = HelpFragment()
                                    navigator.showFragment(helpFragment, null)
                                } else if (dest is LoyaltyDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    AppNavigator.pushFragment(
                                        navigator,
                                        LoyaltyFragments.newInstance(false),
                                        "loyalty_fragment"
                                    )
                                } else if (dest is BlogDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    navigator.openBlog("BLOG_CATEGORY_ALL", null)
                                } else if (dest is MarketsDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    AppNavigator.pushFragment(
                                        navigator,
                                        MarketsConfigFragment(),
                                        "marketsConfig"
                                    )
                                } else if (dest is DiscoverDestination) {
                                    val navigator = host.navigator as AppNavigator
                                    val act = navigator.activity
                                    if (act is MainActivity) {
                                        // Both pending flags are cleared first, so neither is
                                        // still set when selectTabByIndex(0) runs.
                                        act.pendingNavigation = false
                                        act.pendingReselect = false
                                        act.selectTabByIndex(0)
                                    } else {
                                        // Outside MainActivity the request only logs a warning and
                                        // no navigation happens.
                                        Timber.w("Attempted to navigate to Discover from outside MainActivity")
                                    }
                                }
                            }
                        }
                    }
                    // Rendering runs after dispatch on every pass that is not skipped, whether or
                    // not an action was handled.
                    val config = host.vennConfig
                    val resource = host.resourceProvider
                    // The content lambda captures the host and the shared state holder, and is
                    // wrapped by rememberLambda with the composer under a fixed key.
                    val provided = ComposableLambdas.rememberLambda(
                        composer,
                        628836196,
                        AccountContentLambda(14, host, stateFlow)
                    )
                    // provideTheme receives the host's vennConfig and resourceProvider along with
                    // the wrapped content and the composer.
                    ComposableLambdas.provideTheme(
                        config,
                        resource,
                        provided,
                        composer,
                        456,
                        0
                    )
                }
            }
        }
    }
}
