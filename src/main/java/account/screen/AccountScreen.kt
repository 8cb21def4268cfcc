/*
 * Shows the account menu as one lazy Compose list built from the view model's state flow, and
 * turns a tap on a row into a screen, a link or a dialog through the host's routers. The state
 * supplies the customer's name, the titled sections and their rows, the logout flag and an
 * optional footer; each change recomposes the list. rowLabel chooses each row's text and openRow
 * chooses what a tap does, both by the row's kind. Rows for a customer's own data go through
 * signedIn, which asks the view model whether login is needed before opening anything. The host's
 * router and config must already be set, which account.screen.BaseFragment does on first attach.
 */
package account.screen

import account2.SplashFragment1
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.net.Uri
import android.util.Base64
import app.account.sections.AccountDetails
import app.account.sections.AuthorizedUrl
import app.account.sections.MarketsConfigSettingsSection
import app.account.sections.NativeLoyaltyDestination
import app.account.sections.NativeLoyaltySection
import app.account.sections.PushSettingsSection
import app.account.sections.SettingsSection
import app.account.sections.WebViewSection
import app.markets.MarketsConfigFragment
import app.account.sections.AccountDetailsDestination
import app.account.sections.AddressesDestination
import app.account.sections.LoginDestination
import app.account.sections.OrdersDestination
import app.settings2.ToolbarMode
import app.util.AppUtils
import app.account.sections.AccountMenuItem
import app.account.sections.Addresses
import app.account.sections.BusinessDetailsSection
import app.account.sections.ContactSection
import app.account.sections.CurrencySection
import app.account.sections.LanguageSection
import app.account.sections.LegacyCurrencySection
import app.account.sections.LinkSection
import app.account.sections.LocationSection
import app.account.sections.LoyaltySection
import app.account.sections.OrdersSection
import app.account.sections.ReturnsSection
import app.account.sections.Wishlist
import app.fragments.OrdersFragment
import app.product2.LinkOpener
import app.settings2.BusinessDetailsFragment
import app.settings2.BusinessRegistrationFragment
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LinkConfig
import deletion.DeleteAccountClickListener
import dialogs.DialogBuilder

/**
 * The account screen of [host]: the customer's name, the menu sections the view model built (each
 * row opens its screen or link), logout for a signed-in customer, and the footer text.
 */
@Composable
fun AccountScreen(host: AccountScreenHost) {
    // Collecting the flow here makes every new state redraw the whole list.
    val state by host.viewModel.state.collectAsState()
    val config = host.vennConfig
    // The theme can be null; it is only passed on to AccountLabelContent for headers and rows.
    val theme = VennStyles.getTheme(config.getTheme2().profileTheme, config.getInfoConfig(), ScreenConfigurations.Profile).theme as AccountTheme?
    LazyColumn(Modifier.fillMaxSize()) {
        item { Text(state.name, style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp)) }
        // Each section adds its header item, then one item per row, so list order follows section
        // order and row order within each.
        state.sections.forEach { (title, rows) ->
            item { AccountLabelContent(title, theme, 1)() }
            items(rows) { row ->
                val label = rowLabel(row)
                // A null label (any row kind rowLabel does not list) leaves the item empty, so
                // that row is neither shown nor tappable.
                if (label != null) {
                    // clickable comes before padding, so the tap area includes the 16dp padding
                    // around the text.
                    Row(
                        Modifier.fillMaxWidth().clickable { openRow(host, row) }.padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight makes the label take all free width, pushing the trailing
                        // content to the row's end.
                        Text(label, Modifier.weight(1f))
                        // The same AccountLabelContent as the section header, here with no title
                        // and 0 instead of the header's title and 1.
                        AccountLabelContent(null, theme, 0)()
                    }
                }
            }
        }
        if (state.showLogout) {
            item {
                // After the view model's logout finishes, the screen is replaced with
                // SplashFragment1, which restarts the app from its splash in a new, cleared task.
                TextButton(onClick = { host.viewModel.logout { host.router.replaceScreen(SplashFragment1()) } }) {
                    Text(stringResource(R.string.log_out))
                }
            }
        }
        // A null footer adds no item; a present one shows only its trademark text.
        state.footer?.let { footer -> item { Text(footer.trademark, Modifier.padding(16.dp)) } }
    }
}

/** The row's title: the configured name where the row has one, else the screen's string for its kind. */
@Composable
private fun rowLabel(row: AccountMenuItem): String? = when (row) {
    is AccountDetails -> row.name ?: stringResource(R.string.account_details)
    is Addresses -> stringResource(R.string.addresses)
    is OrdersSection -> row.name ?: stringResource(R.string.orders)
    is Wishlist -> row.titleOverride ?: stringResource(R.string.wishlist)
    is ReturnsSection -> stringResource(R.string.returns)
    is BusinessDetailsSection -> stringResource(R.string.business_details)
    is LoyaltySection -> row.name
    is CurrencySection, is LegacyCurrencySection -> stringResource(R.string.currency)
    is LanguageSection -> stringResource(R.string.language)
    is LocationSection -> stringResource(R.string.location)
    is ContactSection -> stringResource(R.string.phone)
    is LinkSection -> row.title
    is AuthorizedUrl -> row.title
    is NativeLoyaltySection -> row.title
    is PushSettingsSection -> row.titleOverride
    is SettingsSection -> row.titleOverride
    is MarketsConfigSettingsSection -> row.title
    else -> null
}

/** Opens what the tapped row stands for, as the account menu rows do. */
private fun openRow(host: AccountScreenHost, row: AccountMenuItem) {
    val router = host.router
    val info = host.vennConfig.getInfoConfig()
    // A row kind not matched below does nothing on tap.
    when (row) {
        is AccountDetails -> signedIn(host, AccountDetailsDestination) { router.showAccountDetails() }
        is Addresses -> signedIn(host, AddressesDestination) { router.showAddresses() }
        is OrdersSection -> signedIn(host, OrdersDestination) { router.showFragment(OrdersFragment(), "orders") }
        is Wishlist -> kotlin.jvm.internal.p_2.P1(router, true, 2)
        is ReturnsSection -> LinkOpener.openLink(host.buttonLinker, info.profileReturnsLink)
        // A customer with no business registration kept yet gets the registration form (the details
        // screen leaves at once without one).
        is BusinessDetailsSection -> router.replaceScreen(
            if (host.viewModel.customerRepository.vennSharedPreferences.getBusinessRegistration() == null) BusinessRegistrationFragment()
            else BusinessDetailsFragment()
        )
        is LoyaltySection -> router.openWebViewWithOptions(
            host.getString(R.string.base_url) + host.viewModel.loyaltyUrlBuilder.buildDashboardUrl(), row.name, false, false,
        )
        is ContactSection -> LinkOpener.openLink(host.buttonLinker, row.methodLinks.values.firstOrNull() as LinkConfig?)
        // Deleting the account asks first; only yes deletes it.
        is LinkSection -> if (row.config.type == "deleteAccount") {
            // requireContext needs the host to be attached. Only the positive button carries
            // DeleteAccountClickListener, and "no" has no listener of its own.
            DialogBuilder(host.requireContext()).setTitle(R.string.title_are_you_sure)
                .setPositiveButton(R.string.yes, DeleteAccountClickListener(host, 1)).setNegativeButton(R.string.no, null).show()
        } else LinkOpener.openLink(host.buttonLinker, row.config)
        is CurrencySection, is LegacyCurrencySection, is LanguageSection, is LocationSection, is SettingsSection -> router.navigateToSettings()
        is PushSettingsSection -> router.openPushSettings()
        is MarketsConfigSettingsSection -> router.addFragment(MarketsConfigFragment(), "marketsConfig")
        // The authorized page: the backend signs the customer in at the page (its address in Base64) and shows it.
        is AuthorizedUrl -> {
            // The payload (empty when null) goes to UTF-8 bytes, then to single-line Base64, then
            // is URL-escaped. For example, "ab" becomes "YWI=", which becomes "YWI%3D" in the
            // query.
            val url = host.getString(R.string.base_url) + "/shopify/authorized-url?url=" +
                Uri.encode(Base64.encodeToString(row.payLoad.orEmpty().toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
            // The login check gets a WebViewSection for the same url. The web view then opens with
            // an empty title and both flags true.
            signedIn(host, WebViewSection(url, "", true)) { router.openWebViewWithOptions(url, "", true, true) }
        }
        is NativeLoyaltySection -> signedIn(host, NativeLoyaltyDestination) { LinkOpener.openLink(host.buttonLinker, LinkConfig(type = "nativeLoyalty")) }
    }
}

/**
 * Opens a customer's own screen for a signed-in customer. A guest gets the login instead: the
 * in-app login of the Euler and Einstein login styles, else the main screen's login under the
 * hub's toolbar.
 */
private inline fun signedIn(host: AccountScreenHost, destination: AppUtils, open: () -> Unit) {
    // Any answer other than LoginDestination means the customer may go on. In that case open runs
    // and signedIn returns at once.
    if (host.viewModel.requireLogin(destination) !is LoginDestination) {
        open()
        return
    }
    // A login screen style missing from the map reads as null, which matches neither style and so
    // takes the main-screen login.
    val loginStyle = host.vennConfig.getInfoConfig().screenConfigurations[ScreenConfigurations.LoginScreen]
    if (loginStyle == VennStyles.Euler || loginStyle == VennStyles.Einstein) {
        host.router.openLogin()
    } else {
        // The toolbar mode is read from the fragment's arguments. Missing arguments or a missing
        // key fall back to WithBasket, and a stored name that is not a ToolbarMode constant makes
        // valueOf throw IllegalArgumentException.
        host.mainActivityRouter.showLogin(ToolbarMode.valueOf(host.arguments?.getString("BUNDLE_TOOLBAR_TYPE") ?: ToolbarMode.WithBasket.name))
    }
}
