package account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.di.AppConstants
import app.di.UserDataResetter
import app.login.CustomerRepository
import app.navigation.DimensionUtils
import app.navigation.Router
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.settings2.LoyaltyUrlBuilder
import app.sidebar.ClickableRowView
import app.theme.placeholder.ResourceProvider
import app.ui.binding.AccountBinding
import app.ui4.MainNavigator
import analytics.ProductFeed
import coil.request.ImageRequest
import coil.size.Scale
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.dorravex.android.ui.common.widget.FormBoxLayout
import com.dorravex.kaiia.R
import com.dorravex.ui.views.BasketToolbarButtonView
import javax.inject.Inject
import util.observeOnMainThread
import util.setupMaterialToolbarDrawer

class AccountFragment2 : BaseFragment() {

    companion object {
        /**
         * Acts as the zero threshold for deciding whether a section has rows. It is also the size
         * used when the currency list is null.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException, so every use sits in onViewCreated or in code it
     * triggers.
     */
    lateinit var binding: AccountBinding

    @Inject
    lateinit var customerService: CustomerRepository

    @Inject
    lateinit var imageLoader: ButtonLinker

    @Inject
    lateinit var navigationHelper: AppConstants

    @Inject
    lateinit var sectionHelper: LoyaltyUrlBuilder

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var themeConfigHolder: UserDataResetter

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var sessionHelper: ProductFeed

    @Inject
    lateinit var analyticsTracker: MainNavigator

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * The arguments bundle is read only on first access, and the value is null when the fragment
     * has no arguments or no such key.
     */
    private val toolbarType by lazy { arguments?.get("BUNDLE_TOOLBAR_TYPE") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A configured logo override is loaded from its URL. Otherwise the drawable from
        // resourceProvider is set directly, without going through the image loader.
        val appConfig = vennConfig.themeSpec()
        val logo = appConfig.logoOverride()
        if (logo != null) {
            binding.launcherIconImageView.load(logo.url)
        } else {
            resourceProvider.logoDrawable().let { placeholder ->
                binding.launcherIconImageView.setImageDrawable(placeholder)
            }
        }
        setupMaterialToolbarDrawer(appBarLayout = binding.appBarLayout, scrollView = binding.scrollView)
        // The background is applied only when the config supplies one. Without it the scroll view
        // keeps whatever background the layout gives it.
        appConfig.accountBackgroundColor?.let { background ->
            binding.scrollView.setBackgroundColor(kotlin.jvm.internal.p_2.i1(background.color))
        }
        binding.appVersionTextView.text = "1.1.19099"
        vennConfig.configStaticLinks.copyrightText?.let {
            binding.copyrightMessageTextView.visibility = View.VISIBLE
            binding.copyrightMessageTextView.text = it
        }
        // Fills the header at once from stored data, before the customer fetch below has returned.
        updateProfileHeader()

        // Rows are shown in the order they are appended. Account details, addresses, orders and
        // wishlist are always added; the others depend on config flags or links.
        val profileItems = arrayListOf<ClickableRowItem>()
        profileItems += ClickableRowItem(
            iconId = R.drawable.ic_profile_account,
            title = getString(R.string.account_details),
            action = AccountRowClickAction(this, 4)
        )
        if (vennConfig.configStaticLinks.businessRegistrationEnabled) {
            profileItems += ClickableRowItem(
                title = getString(R.string.business_details),
                iconId = R.drawable.ic_business,
                action = AccountRowClickAction(this, 5)
            )
        }
        profileItems += ClickableRowItem(
            title = getString(R.string.addresses),
            iconId = R.drawable.ic_address,
            action = AccountRowClickAction(this, 6)
        )
        profileItems += ClickableRowItem(
            title = getString(R.string.orders),
            iconId = R.drawable.ic_orders,
            action = AccountRowClickAction(this, 7)
        )
        // The loyalty row uses the programme name both as its title and as the argument to its
        // click action. A null name becomes an empty string in both places.
        if (vennConfig.configStaticLinks.loyaltyLion) {
            profileItems += ClickableRowItem(
                title = vennConfig.configStaticLinks.loyaltyProgramName.orEmpty(),
                iconId = R.drawable.ic_loyalty,
                action = LoyaltyRowClickAction(this, vennConfig.configStaticLinks.loyaltyProgramName.orEmpty())
            )
        }
        profileItems += ClickableRowItem(
            title = getString(R.string.wishlist),
            iconId = R.drawable.ic_bookmark_menu,
            action = AccountRowClickAction(this, 8)
        )
        // Only whether the returns link is non-null matters here; the link value itself is not
        // passed to the action.
        vennConfig.configStaticLinks.profileReturnsLink?.let {
            profileItems += ClickableRowItem(
                title = getString(R.string.returns),
                iconId = R.drawable.ic_profile_returns,
                action = AccountRowClickAction(this, 9)
            )
        }
        addMenuItems(binding.profileSectionLayout, profileItems)

        val contactsItems = arrayListOf<ClickableRowItem>()
        // Each contact row is added only when its link is configured. The bound link values are
        // not used when the rows are built.
        vennConfig.configStaticLinks.profilePhoneLink?.let { phoneLink ->
            contactsItems += ClickableRowItem(
                title = getString(R.string.phone),
                iconId = R.drawable.ic_phone,
                action = AccountRowClickAction(this, 0)
            )
        }
        vennConfig.configStaticLinks.profileWhatsappLink?.let { whatsAppLink ->
            contactsItems += ClickableRowItem(
                title = getString(R.string.whatsapp),
                iconId = R.drawable.ic_whatsapp,
                action = AccountRowClickAction(this, 1)
            )
        }
        vennConfig.configStaticLinks.emailLink?.let { emailAddressLink ->
            contactsItems += ClickableRowItem(
                title = getString(R.string.email),
                iconId = R.drawable.ic_email,
                action = AccountRowClickAction(this, 2)
            )
        }
        // The contact title and box are made visible only when at least one contact row exists. If
        // none exists, nothing is added and their layout visibility stays as it was.
        if (contactsItems.size > DEFAULT_VALUE) {
            binding.contactSectionTitle.visibility = View.VISIBLE
            binding.contactSectionBox.visibility = View.VISIBLE
            addMenuItems(binding.contactSectionLayout, contactsItems)
        }

        val settingsItems = arrayListOf<ClickableRowItem>()
        val enabledCurrencies = vennConfig.configStaticLinks.currencyCodes
        // A null currency list counts as zero, so the currency row needs at least two codes. For
        // example, a list of two codes has size 2, which is greater than 1, and the row is added;
        // a single code adds nothing.
        if ((enabledCurrencies?.size ?: DEFAULT_VALUE) > 1) {
            settingsItems += ClickableRowItem(
                title = getString(R.string.currency),
                iconId = R.drawable.ic_switch_currency,
                action = AccountRowClickAction(this, 10)
            )
        }
        // The location and language rows follow the same rule: they appear only when more than one
        // option is configured.
        if (vennConfig.configStaticLinks.countryMappings.size > 1) {
            settingsItems += ClickableRowItem(
                title = getString(R.string.location),
                iconId = R.drawable.ic_location,
                action = AccountRowClickAction(this, 11)
            )
        }
        if (vennConfig.configStaticLinks.enabledLanguages.size > 1) {
            settingsItems += ClickableRowItem(
                title = getString(R.string.language),
                iconId = R.drawable.ic_language,
                action = AccountRowClickAction(this, 12)
            )
        }
        if (settingsItems.size > DEFAULT_VALUE) {
            binding.settingsSectionTitle.visibility = View.VISIBLE
            binding.settingsSectionBox.visibility = View.VISIBLE
            addMenuItems(binding.settingsSectionLayout, settingsItems)
        }

        // Logout is always present. Because it is a single item, addMenuItems adds no divider to
        // its section.
        val logoutItem = ClickableRowItem(
            title = getString(R.string.log_out),
            iconId = R.drawable.ic_logout,
            action = AccountRowClickAction(this, 3)
        )
        val logoutItems = listOf(logoutItem)
        addMenuItems(binding.logoutSectionLayout, logoutItems)
        // Both callbacks are empty, so this subscription does nothing with the fetch result
        // itself. The header is refreshed through the customerRelay subscription below.
        val disposableCustomer = customerService.fetchCustomer().observeOnMainThread().l(
            { },
            { }
        )
        // The subscription is kept in the base fragment's composite disposable so it can be
        // disposed along with the fragment's others.
        compositeDisposable().add(disposableCustomer)
        // Each emission reruns updateProfileHeader, which reads the customer from shared
        // preferences rather than from the emitted value. Errors are swallowed by the empty second
        // callback.
        val disposableCustomerRegistration = customerService.customerRelay.observeOnMainThread().l(
            { updateProfileHeader() },
            { }
        )
        compositeDisposable().add(disposableCustomerRegistration)
    }

    /**
     * Appends one ClickableRowView per item to the given layout, with a short divider between
     * neighbouring rows. It only adds views and never clears, so each call extends whatever the
     * layout already holds.
     */
    private fun addMenuItems(layout: LinearLayout, items: List<ClickableRowItem>) {
        items.forEachIndexed { index, viewItem ->
            val clickableRowView = ClickableRowView(context = layout.context).apply {
                setTitle(viewItem.title)
                setIcon(viewItem.iconId)
                // The item's action is invoked on every click of the row.
                setOnClickListener { viewItem.action.invoke() }
            }
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width
            // and wraps its height.
            layout.addView(clickableRowView, ViewGroup.LayoutParams(-1, -2))
            // A divider follows every row except the last. For example, three items produce row,
            // divider, row, divider, row, which is five children.
            if (index != items.size - 1) {
                // The divider style is applied through a themed context and also passed as both
                // the default style attribute and the default style resource.
                val context = ContextThemeWrapper(layout.context, R.style.BoxFormDivider_Short)
                val divider = View(context, null, R.style.BoxFormDivider_Short, R.style.BoxFormDivider_Short)
                // Each divider is 1dp tall and inset 32dp from both the start and end edges.
                val layoutParams = LinearLayout
                    .LayoutParams(-1, DimensionUtils.dpToPx(1))
                    .apply {
                        marginStart = DimensionUtils.dpToPx(32)
                        marginEnd = DimensionUtils.dpToPx(32)
                    }
                layout.addView(divider, layoutParams)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_account_v2, container, false)

        // Fails the same way generated view bindings do when a required child view is missing
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Some children are looked up only so that a missing view fails here; they are not kept in
        // the binding.
        val appBarLayout = requireChild<AppBarLayout>(R.id.appBarLayout)
        val appVersionTextView = requireChild<TextView>(R.id.appVersionTextView)
        requireChild<BasketToolbarButtonView>(R.id.basketToolbarEndButtonView)
        val contactSectionBox = requireChild<FormBoxLayout>(R.id.contactSectionBox)
        val contactSectionLayout = requireChild<LinearLayout>(R.id.contactSectionLayout)
        val contactSectionTitle = requireChild<TextView>(R.id.contactSectionTitle)
        val copyrightMessageTextView = requireChild<TextView>(R.id.copyrightMessageTextView)
        val customerTagMessages = requireChild<LinearLayout>(R.id.customerTagMessages)
        val launcherIconImageView = requireChild<ImageView>(R.id.launcherIconImageView)
        val logoutSectionLayout = requireChild<LinearLayout>(R.id.logoutSectionLayout)
        val nameTextView = requireChild<TextView>(R.id.nameTextView)
        val profileSectionLayout = requireChild<LinearLayout>(R.id.profileSectionLayout)
        requireChild<LinearLayout>(R.id.scrollLayout)
        val scrollView = requireChild<ScrollView>(com.appsflyer.R.id.scrollView)
        val secondaryNameTextView = requireChild<TextView>(R.id.secondaryNameTextView)
        val settingsSectionBox = requireChild<FormBoxLayout>(R.id.settingsSectionBox)
        val settingsSectionLayout = requireChild<LinearLayout>(R.id.settingsSectionLayout)
        val settingsSectionTitle = requireChild<TextView>(R.id.settingsSectionTitle)
        requireChild<TextView>(R.id.titleTextView)
        requireChild<Toolbar>(R.id.toolbar)

        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val rootView = view as ConstraintLayout
        binding = AccountBinding(
            rootView = rootView,
            appBarLayout = appBarLayout,
            appVersionTextView = appVersionTextView,
            contactSectionBox = contactSectionBox,
            contactSectionLayout = contactSectionLayout,
            contactSectionTitle = contactSectionTitle,
            copyrightMessageTextView = copyrightMessageTextView,
            customerTagMessages = customerTagMessages,
            launcherIconImageView = launcherIconImageView,
            logoutSectionLayout = logoutSectionLayout,
            nameTextView = nameTextView,
            profileSectionLayout = profileSectionLayout,
            scrollView = scrollView,
            secondaryNameTextView = secondaryNameTextView,
            settingsSectionBox = settingsSectionBox,
            settingsSectionLayout = settingsSectionLayout,
            settingsSectionTitle = settingsSectionTitle
        )
        return rootView
    }

    private fun ImageView.load(url: String?) {
        // The request targets this ImageView, crossfades in and scales to fit. It is enqueued, so
        // the image arrives after this function returns.
        val loader = k8.a_2.q(context)
        val request = ImageRequest.Builder(context)
        request.data(url)
        request.target(this)
        request.crossfade(true)
        request.scale(Scale.FIT)
        loader.enqueue(request.build())
    }

    override val screenName: String
        get() = "account"

    /**
     * Can run many times, once here and once per relay emission, so each run clears and rebuilds
     * the tag chips. A null customer leaves the name texts unchanged.
     */
    private fun updateProfileHeader() {
        val customer = vennSharedPreferences.customer
        val businessRegistration = vennSharedPreferences.businessRegistration
        // The tag row is visible only when tag messages are configured and the stored customer has
        // a non-empty tag list. A null customer or null tags hide it.
        val userHasTags = vennConfig.configStaticLinks.customerTagMessages.isNotEmpty() && (customer?.tags?.isEmpty() == false)
        binding.customerTagMessages.visibility = if (userHasTags) View.VISIBLE else View.GONE
        if (customer != null) {
            // Clearing first stops chips from piling up across repeated calls.
            binding.customerTagMessages.removeAllViews()
            val customerTags = customer.tags.orEmpty()
            // A message is kept when any of its tags appears in the customer's tags. For example,
            // customer tags [vip] match a message tagged [vip, staff].
            val tagMessages = vennConfig.configStaticLinks.customerTagMessages.filter { tagMessage ->
                tagMessage.tags.any { tag -> customerTags.contains(tag) }
            }
            // Each kept message becomes a chip with white text on black. An 8dp-wide spacer sits
            // between neighbouring chips, so three messages give five child views.
            tagMessages.forEachIndexed { index, tagMessage ->
                val label = Chip(requireContext(), null).apply {
                    this.layoutParams = LinearLayout.LayoutParams(-2, -2)
                }
                label.text = tagMessage.message
                label.setChipBackgroundColorResource(R.color.black)
                label.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                binding.customerTagMessages.addView(label)
                if (index != tagMessages.size - 1) {
                    val divider = View(requireContext()).apply {
                        this.layoutParams = LinearLayout.LayoutParams(DimensionUtils.dpToPx(8), -2)
                    }
                    binding.customerTagMessages.addView(divider)
                }
            }
        }
        // The business name becomes the main line only when business registration is enabled and
        // both the customer and a registration are stored. Otherwise the full name is the main
        // line and a fixed description string is shown beneath it.
        if (vennConfig.configStaticLinks.businessRegistrationEnabled && customer != null && businessRegistration != null) {
            binding.nameTextView.text = businessRegistration.businessName
            binding.secondaryNameTextView.text = customer.formatFullName()
        } else if (customer != null) {
            binding.nameTextView.text = customer.formatFullName()
            binding.secondaryNameTextView.text = getString(R.string.account_description_header)
        }
    }
}
