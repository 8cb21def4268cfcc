/*
 * Builds the account details form and fills it from the stored customer. onCreateView inflates the
 * layout and binds each required child by hand into FragmentAccountDetailsBinding, throwing if one
 * is absent. onViewCreated then reads the customer from vennSharedPreferences, copies its fields
 * into the inputs, and wires back navigation and save to AccountDetailsClickListener and password
 * reset to submitEmail. The listener and AccountDetailsResultConsumer read the binding and
 * injected services straight from the fragment, so binding must be set before any of their
 * callbacks run.
 */
package app.accountdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.kaiia.R
import com.dorravex.ui.views.VennButton
import app.ui.binding.FragmentAccountDetailsBinding
import app.ui.viewbinding.ViewBindingUtils
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.login.CustomerRepository
import app.login.SavedNameSync
import app.product.ui.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import shopify.login.ShopifyGraphClientHolder
import timber.log.Timber

@AndroidEntryPoint
class AccountDetailsFragment : BaseScreenFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var shopifyGraphClientHolder: ShopifyGraphClientHolder

    /**
     * AccountDetailsClickListener uses this to save the edited name, phone and email.
     */
    @Inject
    lateinit var customerService: CustomerRepository

    /**
     * AccountDetailsClickListener calls this after a successful save.
     */
    @Inject
    lateinit var supportNotificationService: SavedNameSync

    /**
     * This is assigned only at the end of onCreateView, when all lookups succeed; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccountDetailsBinding

    /**
     * This is the same name that AccountDetailsHostFragment returns.
     */
    override fun getScreenName() = "account_details"

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_account_details, container, false)

        // Every required child is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.appBarLayout
        // return@run leaves this block with missingId still naming the view that was not found,
        // and control falls through to the throw below. Example: if phoneNumberView is absent,
        // missingId is R.id.phoneNumberView and the exception message names that resource.
        run {
            val appBarLayout =
                ViewBindingUtils.findChildViewById(R.id.appBarLayout, view) as AppBarLayout? ?: return@run
            missingId = R.id.emailAddressEditText
            val emailAddressEditText =
                ViewBindingUtils.findChildViewById(R.id.emailAddressEditText, view) as TextInputEditText?
                    ?: return@run
            missingId = R.id.emailAddressInputLayout
            val emailAddressInputLayout =
                ViewBindingUtils.findChildViewById(R.id.emailAddressInputLayout, view) as TextInputLayout?
                    ?: return@run
            missingId = R.id.firstNameEditText
            val firstNameEditText =
                ViewBindingUtils.findChildViewById(R.id.firstNameEditText, view) as TextInputEditText?
                    ?: return@run
            missingId = R.id.firstNameInputLayout
            val firstNameInputLayout =
                ViewBindingUtils.findChildViewById(R.id.firstNameInputLayout, view) as TextInputLayout?
                    ?: return@run
            missingId = R.id.lastNameEditText
            val lastNameEditText =
                ViewBindingUtils.findChildViewById(R.id.lastNameEditText, view) as TextInputEditText?
                    ?: return@run
            missingId = R.id.lastNameInputLayout
            val lastNameInputLayout =
                ViewBindingUtils.findChildViewById(R.id.lastNameInputLayout, view) as TextInputLayout?
                    ?: return@run
            missingId = R.id.phoneNumberView
            val phoneNumberView =
                ViewBindingUtils.findChildViewById(R.id.phoneNumberView, view) as PhoneNumberView?
                    ?: return@run
            missingId = R.id.profileSectionLayout
            // This view is checked only for presence and is not kept in the binding, as with
            // scrollLayout and titleTextView.
            ViewBindingUtils.findChildViewById(R.id.profileSectionLayout, view) as LinearLayout? ?: return@run
            missingId = R.id.resetPasswordButton
            val resetPasswordButton =
                ViewBindingUtils.findChildViewById(R.id.resetPasswordButton, view) as VennButton? ?: return@run
            missingId = R.id.saveButton
            val saveButton =
                ViewBindingUtils.findChildViewById(R.id.saveButton, view) as VennButton? ?: return@run
            missingId = R.id.scrollLayout
            ViewBindingUtils.findChildViewById(R.id.scrollLayout, view) as LinearLayout? ?: return@run
            missingId = com.appsflyer.R.id.scrollView
            val scrollView =
                ViewBindingUtils.findChildViewById(com.appsflyer.R.id.scrollView, view) as ScrollView?
                    ?: return@run
            missingId = R.id.titleTextView
            ViewBindingUtils.findChildViewById(R.id.titleTextView, view) as TextView? ?: return@run
            missingId = R.id.toolbar
            val toolbar =
                ViewBindingUtils.findChildViewById(R.id.toolbar, view) as Toolbar? ?: return@run

            // The cast requires the layout root to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            val root = view as ConstraintLayout
            binding = FragmentAccountDetailsBinding(
                root,
                appBarLayout,
                emailAddressEditText,
                emailAddressInputLayout,
                firstNameEditText,
                firstNameInputLayout,
                lastNameEditText,
                lastNameInputLayout,
                phoneNumberView,
                resetPasswordButton,
                saveButton,
                scrollView,
                toolbar
            )
            // Because run is inline, this return leaves onCreateView itself, so the throw is
            // reached only after a failed lookup.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val customer =
            (vennSharedPreferences.getCustomer() ?: run {
                Timber.e(RuntimeException("Customer is null"))
                requireActivity().supportFragmentManager.popBackStack()
                return
            })

        AppUtils.bindAppBarToScrollView(binding.appBarLayout, binding.scrollView)

        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        // Back navigation uses action 0, which pops the activity's back stack.
        binding.toolbar.setNavigationOnClickListener(
            AccountDetailsClickListener(
                fragment = this,
                clickAction = 0
            )
        )

        binding.firstNameEditText.setText(customer.firstName)
        binding.lastNameEditText.setText(customer.lastName)
        binding.emailAddressEditText.setText(customer.email)
        // A null or empty stored phone leaves phoneNumberView as it was inflated.
        customer.phoneNumber.takeIf { !it.isNullOrEmpty() }?.let {
            binding.phoneNumberView.setupPhoneNumber(it)
        }

        // With no form background colour configured, the chain stops and the scroll view keeps its
        // layout background.
        vennConfig.theme2.formBackgroundColor
            ?.let { kotlin.jvm.internal.p_2.i1(it.color) }
            ?.let(binding.scrollView::setBackgroundColor)

        binding.saveButton.setOnClickListener(
            AccountDetailsClickListener(
                fragment = this,
                clickAction = 1
            )
        )

        // The shop e-mails the customer loaded above a password-reset link.
        binding.resetPasswordButton.setOnClickListener {
            // This sends the email stored on the customer, not the text currently in the email
            // field. Success shows the AccountDetailsResultConsumer action 0 dialog, while failure
            // is only logged. Each tap starts another request.
            disposables().add(AppUtils.observeOnMainThread(shopifyGraphClientHolder.submitEmail(customer.email))
                .subscribe(AccountDetailsResultConsumer(this, 0)) { Timber.e(it) })
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0x0
    }
}
