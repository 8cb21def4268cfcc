package account.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import com.dorravex.model.config.AuthType
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LinkConfig
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.ProfileState
import app.navigation.Router
import app.session.SessionStore
import app.theme.RouterTheme
import app.ui4.Analytics
import app.ui4.MainNavigator
import app.ui4.ProfileRepository
import app.account.sections.AccountDetails
import app.account.sections.AccountMenuItem
import app.account.sections.AccountScreenFooterState
import app.account.sections.AccountScreenViewState
import app.account.sections.Addresses
import app.account.sections.BusinessDetailsSection
import app.account.sections.ContactMethod
import app.account.sections.ContactSection
import app.account.sections.CurrencySection
import app.account.sections.LanguageSection
import app.account.sections.LegacyCurrencySection
import app.account.sections.LocationSection
import app.account.sections.LoyaltySection
import app.account.sections.OrdersSection
import app.account.sections.DorneNiaSection
import app.account.sections.ReturnsSection
import app.account.sections.SocialLinkItem
import app.account.sections.Wishlist

@Suppress("DEPRECATION")
class AccountScreenHost : BaseFragment() {

    /**
     * Scoped to this fragment through viewModels, so the state built in onResume survives
     * configuration changes but not the fragment's removal.
     */
    val viewModel by viewModels<AccountScreenViewModel>()
    /**
     * These lateinit fields throw if read before assignment; onResume and onDestroyView use only
     * the view model and its own repositories, not these fields.
     */
    lateinit var themeProvider: RouterTheme
    lateinit var profileRepository: ProfileRepository
    lateinit var router: Router
    lateinit var analytics: Analytics
    lateinit var navigator: MainNavigator
    lateinit var sessionStore: SessionStore
    lateinit var profileState: ProfileState

    override val screenName: String
        get() = "account"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setContent {
                AccountScreen(host = this@AccountScreenHost)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // MutableStateFlow.update may rerun this lambda if the state changes concurrently, so the
        // block must stay free of side effects. The new state is built fresh and never uses the
        // previous one, so any field not set here returns to its default.
        model.state.update {
            val customer = model.customerRepository.currentCustomer()
            val localeStore = model.localeStore
            val repository = model.profileRepository
            // Selected country first, then the first international pricing option, then the default country
            val currentCountryCode = if (localeStore.selectedCountryCode() != null &&
                !localeStore.selectedCountryCode().isNullOrEmpty()
            ) {
                // A selected code "gb" becomes "GB". With no selected code and a first pricing
                // option whose countryCode is null, the uppercased default country code is used
                // instead. A non-null pricing option code is used as stored, without uppercasing.
                localeStore.selectedCountryCode()!!.uppercase(Locale.getDefault())
            } else if (repository.config.internationalPricingOptions.firstOrNull() != null) {
                repository.config.internationalPricingOptions.firstOrNull()?.countryCode
                    ?: localeStore.defaultCountryCode().uppercase(Locale.getDefault())
            } else {
                localeStore.defaultCountryCode().uppercase(Locale.getDefault())
            }

            val factory = model.menuItemFactory
            val firstName = customer?.firstName ?: ""
            val factoryRepository = factory.profileRepository
            // Logout shows only when the config allows it and a customer is loaded.
            val showLogout = factoryRepository.config.showLogout && customer != null
            val sections = LinkedHashMap<String, List<AccountMenuItem>>()
            // An empty profileLinks list selects the built-in Profile, Settings and Contact
            // layout; any configured link replaces all three.
            if (factoryRepository.config.profileLinks.isEmpty()) {
                val profileItems = ArrayList<AccountMenuItem>()
                if (factoryRepository.config.dorneNia != null) {
                    profileItems.add(DorneNiaSection(null))
                }
                // Account details, addresses, orders and wishlist are added unconditionally, so
                // the built-in layout always has a Profile section.
                profileItems.add(AccountDetails(null, null))
                if (factoryRepository.config.businessRegistrationEnabled) {
                    profileItems.add(BusinessDetailsSection())
                }
                profileItems.add(Addresses(null, null))
                profileItems.add(OrdersSection(null, null, null))
                if (factoryRepository.config.loyaltyLion) {
                    // A missing loyalty program name becomes an empty string.
                    profileItems.add(LoyaltySection(factoryRepository.config.loyaltyProgramName ?: "", null))
                }
                profileItems.add(Wishlist(null, null))
                if (factoryRepository.config.profileReturnsLink != null) {
                    profileItems.add(ReturnsSection())
                }
                if (profileItems.isNotEmpty()) {
                    sections["Profile"] = profileItems
                }

                val settingsItems = ArrayList<AccountMenuItem>()
                if (factoryRepository.config.countryMappings.isNotEmpty()) {
                    settingsItems.add(LocationSection())
                }
                if (factoryRepository.config.enabledLanguages.isNotEmpty()) {
                    settingsItems.add(LanguageSection())
                }
                // Currency selection needs both pricing options and a default option. Otherwise
                // the legacy currency section is added when currency codes exist, so at most one
                // currency entry appears.
                if (factoryRepository.config.internationalPricingOptions.isNotEmpty() &&
                    factoryRepository.config.defaultInternationalPricingOptions != null
                ) {
                    settingsItems.add(CurrencySection())
                } else {
                    val currencyCodes = factoryRepository.config.currencyCodes
                    if (!currencyCodes.isNullOrEmpty()) {
                        settingsItems.add(LegacyCurrencySection())
                    }
                }
                // Settings and Contact are added only when non-empty, so neither key ever maps to
                // an empty list.
                if (settingsItems.isNotEmpty()) {
                    sections["Settings"] = settingsItems
                }

                val contactItems = ArrayList<AccountMenuItem>()
                // The LinkedHashMap keeps contact methods in the order Phone, WhatsApp, Email.
                // Every link present goes into one ContactSection in that order.
                val contactLinks = LinkedHashMap<ContactMethod, LinkConfig>()
                if (factoryRepository.config.profilePhoneLink != null) {
                    contactLinks[ContactMethod.Phone] = factoryRepository.config.profilePhoneLink!!
                }
                if (factoryRepository.config.profileWhatsappLink != null) {
                    contactLinks[ContactMethod.WhatsApp] = factoryRepository.config.profileWhatsappLink!!
                }
                if (factoryRepository.config.emailLink != null) {
                    contactLinks[ContactMethod.Email] = factoryRepository.config.emailLink!!
                }
                if (contactLinks.isNotEmpty()) {
                    contactItems.add(ContactSection(contactLinks, null))
                }
                if (contactItems.isNotEmpty()) {
                    sections["Contact"] = contactItems
                }
            } else {
                // Titles are map keys, so a later group with the same title overwrites the earlier
                // group's items but keeps its first position. Groups without a title are skipped.
                for (link in factoryRepository.config.profileLinks) {
                    val title = link.title
                    if (title != null) {
                        // A null or blank group tag shows the group's links to everyone, guests
                        // included, with no per-link filter. A set group tag hides the whole group
                        // unless a customer is loaded and its tags contain that tag.
                        if (link.requiredTag.isNullOrBlank()) {
                            sections[title] = link.links.map { factory.toMenuItem(it, currentCountryCode, customer) }
                        } else if (customer != null && customer.tags?.contains(link.requiredTag) == true) {
                            // Links with their own required tag are only shown to customers carrying it
                            sections[title] = link.links
                                .filter { it.requiredTag == null || customer.tags.contains(it.requiredTag) }
                                .map { factory.toMenuItem(it, currentCountryCode, customer) }
                        }
                    }
                }
            }

            val profileSocialMedia = factoryRepository.config.profileSocialMedia
            val socialLinks: List<SocialLinkItem> = if (profileSocialMedia != null) {
                // Images and links pair by index. An image with no link at its index is dropped,
                // and links beyond the image count are ignored; for example, 3 images and 2 links
                // give 2 items.
                profileSocialMedia.images.mapIndexedNotNull { index, image ->
                    factoryRepository.config.profileSocialMedia?.links?.getOrNull(index)?.let { SocialLinkItem(image, it) }
                }
            } else {
                emptyList()
            }

            val copyrightText = factoryRepository.config.copyrightText
                ?: factoryRepository.config.homepages.firstOrNull()
                    ?.firstOrNull { it.attributes.bodyText?.contains("Copyright") == true }
                    ?.attributes?.bodyText
                ?: ""

            val newState = AccountScreenViewState(
                firstName,
                sections,
                showLogout,
                footer = AccountScreenFooterState(socialLinks, trademark = copyrightText)
            )
            // The guest profile shows only when no session is logged in and the config enables it,
            // whether or not a customer record was found.
            newState.copy(
                showGuestProfile = !model.sessionManager.isLoggedIn() && repository.config.isGuestProfileEnabled
            )
        }

        val accountViewModel = viewModel
        // This is checked on every resume. The collection runs in viewModelScope on the IO
        // dispatcher, so it is tied to the view model's lifetime rather than to this view.
        if (accountViewModel.profileRepository.config.authenticationType == AuthType.emailOTP) {
            accountViewModel.viewModelScope.launch(Dispatchers.IO) {
                accountViewModel.collectAccountFlow()
            }
        }
    }

    override fun onDestroyView() {
        // The cast is nullable, so a missing Hypatia entry gives null and skips the flag clearing.
        // An entry of another type makes the cast throw ClassCastException.
        val theme = viewModel.profileRepository.theme.profileTheme[VennStyles.Hypatia] as AccountTheme?
        if (theme?.fullBleed == true) {
            // With no attached activity, the safe calls skip clearing the flag.
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        super.onDestroyView()
    }
}
