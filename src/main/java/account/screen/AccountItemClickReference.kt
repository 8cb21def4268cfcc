/*
 * Turns clicks on account links and menu items into navigation events on an
 * AccountScreenViewModel. Kind 0 treats its argument as a LinkConfig and any other kind as an
 * AccountScreenMenuItem. Either way the result is an Injector destination or a LinkConfigItem. It
 * is wrapped in a OneShotEvent and written into the model's state with a compareAndSet retry loop.
 * Menu items map by type to fixed destinations, some passed through requireLogin first. Link,
 * loyalty and authorized-URL items build their targets from config, preferences and the loyalty
 * URL builder.
 */
package account.screen

import android.util.Base64
import java.net.URLEncoder
import androidx.appcompat.app.OneShotEvent
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import com.dorravex.model.theme.base.LinkConfig
import app.prefs.PreferenceStore
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import app.util.collections.ListUtils
import app.di.InfoConfigRepository2
import app.account.sections.Account
import app.account.sections.AccountDetails
import app.account.sections.AccountDetailsDestination
import app.account.sections.AccountScreenMenuItem
import app.account.sections.Addresses
import app.account.sections.AddressesDestination
import app.account.sections.AuthorizedUrl
import app.account.sections.BlogsDestination
import app.account.sections.BlogsSection
import app.account.sections.BusinessDetailsDestination
import app.account.sections.BusinessDetailsSection
import app.account.sections.ContactSection
import app.account.sections.CurrencyDestination
import app.account.sections.CurrencySection
import app.account.sections.Injector
import app.account.sections.LanguageSection
import app.account.sections.LegacyCurrencySection
import app.account.sections.LinkConfigItem
import app.account.sections.LinkSection
import app.account.sections.LocationSection
import app.account.sections.LoginDestination
import app.account.sections.LoyaltyLionSection
import app.account.sections.LoyaltySection
import app.account.sections.ManageSubscriptionsDestination
import app.account.sections.ManageSubscriptionsSection
import app.account.sections.MarketsConfigSettingsDestination
import app.account.sections.MarketsConfigSettingsSection
import app.account.sections.NativeLoyaltyDestination
import app.account.sections.NativeLoyaltySection
import app.account.sections.OrdersDestination
import app.account.sections.OrdersSection
import app.account.sections.DorneNiaDestination
import app.account.sections.DorneNiaSection
import app.account.sections.PushSettingsDestination
import app.account.sections.PushSettingsSection
import app.account.sections.ReturnsSection
import app.account.sections.SettingsDestination
import app.account.sections.SettingsSection
import app.account.sections.StoreLocations
import app.account.sections.StoreLocationsDestination
import app.account.sections.WebViewSection
import app.account.sections.Wishlist
import app.account.sections.WishlistDestination

/**
 * Reference to [AccountScreenViewModel]'s onLinkClicked (kind 0) or onItemClicked (kind 1).
 */
class AccountItemClickReference(model: AccountScreenViewModel, val clickKind: Int) :
    FunctionReferenceImpl(
        1,
        model,
        AccountScreenViewModel::class.java,
        if (clickKind != 1) "onLinkClicked" else "onItemClicked",
        if (clickKind != 1) "onLinkClicked(Lcom/dorravex/model/theme/base/LinkConfig;)V"
        else "onItemClicked(Lcom/dorravex/android/ui/account/account/presentation/AccountScreenMenuItem;)V",
        0
    ), Function1<Any?, Unit> {
    /**
     * The argument is untyped: kind 0 casts it to a nullable LinkConfig and any other kind casts
     * it to AccountScreenMenuItem, so a value of the wrong type fails with a ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (clickKind) {
            0 -> {
                val linkConfig = p1 as LinkConfig?
                val receiver = this.receiver as AccountScreenViewModel
                // A null link publishes nothing and leaves the state untouched.
                if (linkConfig != null) {
                    // Each pass rereads the state and writes a copy with the new event only if the
                    // state still equals the value just read; otherwise it loops again, so a
                    // concurrent update is not overwritten.
                    do {
                        val flow = receiver.state
                        val value = flow.value
                        val event = LinkConfigItem(linkConfig)
                    } while (!flow.compareAndSet(value, value.copy(event = OneShotEvent(event, 9))))
                }
            }
            else -> {
                val item = p1 as AccountScreenMenuItem
                val receiver = this.receiver as AccountScreenViewModel
                // Atomically publish the event for the clicked menu item into the screen state.
                do {
                    val flow = receiver.state
                    val value = flow.value
                    // The event is rebuilt on every retry, so the config, preference and
                    // requireLogin calls inside the branches may run more than once for one click.
                    // ReturnsSection yields the configured returns link and ContactSection the
                    // first of its method links. Location, language, settings and legacy currency
                    // sections all lead to SettingsDestination, while CurrencySection has its own
                    // destination.
                    val event = when (item) {
                        is Account -> Injector(LoginDestination)
                        is AccountDetails -> Injector(receiver.requireLogin(AccountDetailsDestination))
                        is BusinessDetailsSection -> Injector(BusinessDetailsDestination)
                        is Addresses -> Injector(receiver.requireLogin(AddressesDestination))
                        is OrdersSection -> Injector(receiver.requireLogin(OrdersDestination))
                        is LoyaltyLionSection -> {
                            // With the loyaltyLion flag set, the URL is the fixed base plus the
                            // builder's dashboard path; otherwise a fixed dashboard URL is used.
                            val config = receiver.vennConfig as InfoConfigRepository2
                            val url = if (config.getConfig().loyaltyLion) {
                                "https://api.appmaker.example" + receiver.loyaltyUrlBuilder.dashboardPath()
                            } else {
                                "https://api.appmaker.example/loyalty/dashboard"
                            }
                            // A missing program name becomes an empty web view title.
                            val programName = config.getInfo().loyaltyProgramName ?: ""
                            Injector(receiver.requireLogin(WebViewSection(url, programName, false)))
                        }
                        is Wishlist -> Injector(WishlistDestination)
                        is ReturnsSection -> LinkConfigItem(
                            (receiver.vennConfig as InfoConfigRepository2).getConfig().profileReturnsLink
                        )
                        is ContactSection -> LinkConfigItem(ListUtils.first(item.methodLinks.values))
                        is CurrencySection -> Injector(CurrencyDestination)
                        is LocationSection -> Injector(SettingsDestination)
                        is LanguageSection -> Injector(SettingsDestination)
                        is SettingsSection -> Injector(SettingsDestination)
                        is LegacyCurrencySection -> Injector(SettingsDestination)
                        is PushSettingsSection -> Injector(PushSettingsDestination)
                        is DorneNiaSection -> Injector(DorneNiaDestination)
                        is LinkSection -> {
                            // Only links of type url or nativeWebPage are rewritten; a link of any
                            // other type is published as given.
                            var link = item.link
                            // Web links get the customer id appended as a query parameter.
                            if (link.type == "url" || link.type == "nativeWebPage") {
                                // The separator depends on whether a query already exists. With
                                // customer id 42, a payload /p?a=1 becomes /p?a=1&customerId=42,
                                // and /p becomes /p?customerId=42.
                                val separator = if (link.payload.toString().contains('?')) "&customerId=" else "?customerId="
                                val builder = StringBuilder().append(link.payload).append(separator)
                                // The customer is read from the preference store at click time, so
                                // the id reflects the currently stored customer.
                                val customer = (receiver.vennSharedPreferences as PreferenceStore).getCustomer()
                                link = link.copy(payload = builder.append(customer?.id).toString())
                            }
                            LinkConfigItem(link)
                        }
                        is ManageSubscriptionsSection -> Injector(receiver.requireLogin(ManageSubscriptionsDestination))
                        is StoreLocations -> Injector(StoreLocationsDestination)
                        is NativeLoyaltySection -> Injector(receiver.requireLogin(NativeLoyaltyDestination))
                        is LoyaltySection -> {
                            // Unlike the LoyaltyLionSection branch, this one always uses the
                            // builder's dashboard path, with no config flag check.
                            val url = "https://api.appmaker.example" + receiver.loyaltyUrlBuilder.dashboardPath()
                            val programName =
                                (receiver.vennConfig as InfoConfigRepository2).getInfo().loyaltyProgramName ?: ""
                            Injector(receiver.requireLogin(WebViewSection(url, programName, false)))
                        }
                        is BlogsSection -> Injector(BlogsDestination)
                        is AuthorizedUrl -> {
                            // The target URL travels as a query value. It is taken as empty when
                            // null, encoded to UTF-8 bytes and Base64-encoded without line breaks.
                            // It is then URL-encoded, because Base64 output can contain '+', '/'
                            // and '=', which are reserved in a query. For example, ab gives YWI=
                            // and then YWI%3D.
                            val builder = StringBuilder("https://api.appmaker.example/shopify/authorized-url?url=")
                            val bytes = item.url.orEmpty().toByteArray(Charsets.UTF_8)
                            val encoded = URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8")
                            val url = builder.append(encoded).toString()
                            // Unlike the loyalty web views, this one gets an empty title and true
                            // as its third argument.
                            Injector(receiver.requireLogin(WebViewSection(url, "", true)))
                        }
                        is MarketsConfigSettingsSection -> Injector(MarketsConfigSettingsDestination)
                    }
                } while (!flow.compareAndSet(value, value.copy(event = OneShotEvent(event, 9))))
            }
        }
    }
}
