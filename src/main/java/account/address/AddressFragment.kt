/*
 * Builds the account address screen. onCreateView inflates the layout, resolves eight required
 * child views, and packs them with the root into a ScreenBinding, throwing NullPointerException
 * for the first missing id. onViewCreated fills the billing and shipping forms from the stored
 * customer, then applies theme colours, title styling and save-button text styling.
 * AddressClickListener and SaveAddressCallback read binding, router, customerService and
 * disposables from this fragment, so binding must be set before any listener fires. The toolbar
 * back arrow uses listener mode 0 and the save button mode 1.
 */
package account.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.login.CustomerRepository
import app.product.ui.AppUtils
import app.ui4.FontTypefaces
import app.navigation.Router
import app.ui.binding.ScreenBinding
import app.views.ViewFinder
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.ui.account.AddressView
import com.dorravex.android.ui.account.addresses.singleAddressScreen.BillingShippingAddressView
import com.dorravex.kaiia.R
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.toFontType
import com.dorravex.model.theme.VennStyles
import com.dorravex.ui.views.VennButton
import injection.ViewUtils
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import timber.log.Timber

class AddressFragment : HiltFragmentBase() {

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    /**
     * Injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var customerService: CustomerRepository

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var typefaces: FontTypefaces

    override val screenName: String
        get() = "account_address"

    /**
     * Assigned in onCreateView and read by onViewCreated and both listener classes; any read
     * before onCreateView throws.
     */
    lateinit var binding: ScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is attached by the fragment framework.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.fragment_account_address, container, false)
        // Lookups run in a fixed order: app bar, address view, profile section, save button,
        // scroll layout, scroll view, title, toolbar. The first null throws with that view's
        // resource name, so only one missing view is reported at a time.
        val appBarLayout = ViewFinder.findChildViewById(R.id.appBarLayout, root) as AppBarLayout?
        if (appBarLayout != null) {
            val billingShippingAddressView = ViewFinder.findChildViewById(R.id.billingShippingAddressView, root) as BillingShippingAddressView?
            if (billingShippingAddressView != null) {
                val profileSectionLayout = ViewFinder.findChildViewById(R.id.profileSectionLayout, root) as LinearLayout?
                if (profileSectionLayout != null) {
                    val vennButton = ViewFinder.findChildViewById(R.id.saveAddressButton, root) as VennButton?
                    if (vennButton != null) {
                        val scrollLayout = ViewFinder.findChildViewById(R.id.scrollLayout, root) as LinearLayout?
                        if (scrollLayout != null) {
                            val scrollView = ViewFinder.findChildViewById(com.appsflyer.R.id.scrollView, root) as ScrollView?
                            if (scrollView != null) {
                                val textView = ViewFinder.findChildViewById(R.id.titleTextView, root) as TextView?
                                if (textView != null) {
                                    val toolbar = ViewFinder.findChildViewById(R.id.toolbar, root) as Toolbar?
                                    if (toolbar != null) {
                                        // The argument order fixes which view each binding field
                                        // holds; the casts in onViewCreated and
                                        // AddressClickListener depend on it.
                                        binding = ScreenBinding(root as ConstraintLayout, appBarLayout, billingShippingAddressView, profileSectionLayout, vennButton, scrollLayout, scrollView, textView, toolbar)
                                        return binding.rootLayout
                                    }
                                    throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.toolbar)))
                                }
                                throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.titleTextView)))
                            }
                            throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(com.appsflyer.R.id.scrollView)))
                        }
                        throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.scrollLayout)))
                    }
                    throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.saveAddressButton)))
                }
                throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.profileSectionLayout)))
            }
            throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.billingShippingAddressView)))
        }
        throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.appBarLayout)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored customer there is nothing to edit, so the error is logged and the screen
        // closes. The early return also skips attaching the save listener.
        val customer = vennSharedPreferences.customer
        if (customer == null) {
            Timber.e(RuntimeException("Customer is null"))
            router.goBack()
            return
        }

        // Links the app bar to the scroll view before any content is filled in.
        AppUtils.bindAppBarToScrollView(binding.appBarLayout as AppBarLayout, binding.scrollView as ScrollView)
        (binding.toolbar as Toolbar).setNavigationIcon(R.drawable.ic_chevron_left)
        (binding.toolbar as Toolbar).setNavigationOnClickListener(AddressClickListener(this, 0))

        val billingShippingAddressView = binding.contentLayout as BillingShippingAddressView
        val billingAddress = customer.billingAddress
        val shippingAddress = customer.shippingAddress
        // Example: billing id 4 and shipping id 4 match through the first clause. With no ids, two
        // address objects that compare equal match through the second clause. A null address on
        // either side never matches.
        val isSameAddress = (billingAddress?.id != null && shippingAddress?.id != null && billingAddress.id == shippingAddress.id) ||
                (billingAddress != null && shippingAddress != null && billingAddress == shippingAddress)

        (billingShippingAddressView.binding.shippingSwitch as Switch).isChecked = isSameAddress
        // Matching addresses turn the switch on and disable the shipping form; otherwise the
        // shipping form stays editable.
        ViewUtils.setEnabledState(billingShippingAddressView.binding.shippingAddressView as AddressView, !isSameAddress)

        // Each form is filled only when its address exists; a null address leaves that form as
        // inflated.
        if (billingAddress != null) {
            (billingShippingAddressView.binding.billingAddressView as AddressView).setupAddress(billingAddress)
        }
        if (shippingAddress != null) {
            (billingShippingAddressView.binding.shippingAddressView as AddressView).setupAddress(shippingAddress)
        }

        val theme = vennConfig.theme
        // This form background is applied first. When the Addresses theme sets a backgroundColor
        // further down, it overwrites the scroll view colour.
        val formBackgroundColor = theme.formBackgroundColor
        if (formBackgroundColor != null) {
            (binding.scrollView as ScrollView).setBackgroundColor(p_2.i1(formBackgroundColor.color))
        }

        // The cast result is nullable, so without an Addresses theme all screen styling below is
        // skipped, but the save listener at the end is still attached.
        val configMap = VennStyles.getTheme(
            vennConfig.theme.addressesTheme,
            vennConfig.style,
            ScreenConfigurations.Addresses
        ).theme as AddressesTheme?
        if (configMap != null) {
            val navigationBar = configMap.navigationBar
            if (navigationBar != null) {
                (binding.toolbar as Toolbar).setBackgroundColor(p_2.i1(navigationBar.backgroundColor))
                val label = navigationBar.title
                if (label != null) {
                    (binding.toolbar as Toolbar).navigationIcon?.setTint(p_2.i1(label.textStyle.textColor))
                    binding.titleView.text = label.text
                    val textColor = p_2.i1(label.textStyle.textColor)
                    binding.titleView.setTextColor(textColor)
                    val capitalise = label.textStyle.capitalise
                    binding.titleView.setAllCaps(capitalise)
                    val fontStyle = label.textStyle.fontStyle
                    // The lookup is by font name; a null result leaves the title's current
                    // typeface.
                    val font = typefaces.getTypefaceByName(fontStyle)
                    if (font != null) {
                        binding.titleView.setTypeface(font)
                    }
                }
            }
            val backgroundColor = configMap.backgroundColor
            if (backgroundColor != null) {
                (binding.headerLayout as LinearLayout).setBackgroundColor(p_2.i1(backgroundColor.color))
                (binding.scrollView as ScrollView).setBackgroundColor(p_2.i1(backgroundColor.color))
            }
            val saveButton = configMap.saveButton
            if (saveButton != null) {
                // Colour, font, size and caps are applied to the inner Button. If
                // actionButton.binding or its button is null, the safe calls skip each setter.
                val fontSize: Number? = saveButton.textStyle.fontSize.toFloat()
                val fontColor: Number? = p_2.i1(saveButton.textStyle.textColor)
                val fontStyle = saveButton.textStyle.fontStyle.toFontType()
                val isAllCaps: Boolean? = saveButton.textStyle.capitalise
                val actionButton = binding.actionButton
                if (fontColor != null) {
                    val color = fontColor.toInt()
                    (actionButton.binding?.button as Button?)?.setTextColor(color)
                }
                if (fontStyle != null) {
                    // The button font is resolved by font type through the button's own typefaces,
                    // unlike the title, which is resolved by name.
                    val font = actionButton.typefaces.getTypefaceByFontType(fontStyle)
                    if (font != null) {
                        (actionButton.binding?.button as Button?)?.setTypeface(font)
                    }
                }
                if (fontSize != null) {
                    val size = fontSize.toFloat()
                    (actionButton.binding?.button as Button?)?.setTextSize(size)
                }
                if (isAllCaps != null) {
                    val allCaps: Boolean = isAllCaps
                    (actionButton.binding?.button as Button?)?.setAllCaps(allCaps)
                }
                // Background and border are applied after the text styling, through the button's
                // own drawable method.
                binding.actionButton.applyBorderDrawable(saveButton.backgroundColor, saveButton.borderStyle)
            }
        }
        // Attached outside the theme block, so saving works with or without styling.
        binding.actionButton.setOnClickListener(AddressClickListener(this, 1))
    }
}
