/*
 * Shows the stored business registration in a form. onCreateView inflates the layout and builds
 * the binding, and onViewCreated fills the fields from VennSharedPreferences and wires the
 * pickers. It also subscribes to LocationPickedService. branchLatitude and branchLongitude start
 * from the saved registration, are overwritten by each picked location, and are shown through
 * updateBranchLocationText. The save button shows a toast and then calls N() on the fragment
 * manager.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.network2.VennApiClient
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.ui.ViewFinder
import app.ui.binding.ProductResultsBinding
import app.ui.extensions.applySchedulers
import app.ui.extensions.liftOnScroll
import app.ui4.AppNavigator
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.kaiia.R
import com.dorravex.ui.views.VennButton
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import timber.log.Timber

class BusinessDetailsFragment : HiltContextFragment() {

    /**
     * Assigned only in onCreateView. onViewCreated and updateBranchLocationText read it, so
     * onCreateView has to complete first or the lateinit access throws.
     */
    lateinit var binding: ProductResultsBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: AppNavigator

    @Inject
    lateinit var vennEndpoint: VennApiClient

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var locationPickedService: LocationPickedService

    /**
     * Stays 0.0 until onViewCreated loads the registration or a picked location arrives.
     */
    var branchLatitude = 0.0
    var branchLongitude = 0.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_business_details, container, false)
        // Look up every required child view; the first one that is missing is reported by its resource name
        var missingId = R.id.appBarLayout
        // Each step sets missingId before its lookup. When a lookup returns null, return@run
        // leaves the block and the throw below names that id. For example, a missing
        // businessNameEditText reports R.id.businessNameEditText.
        run {
            val appBarLayout = ViewFinder.findChildViewById(R.id.appBarLayout, view) as AppBarLayout? ?: return@run
            missingId = R.id.branchLocationEditText
            val branchLocationEditText = ViewFinder.findChildViewById(R.id.branchLocationEditText, view) as TextInputEditText? ?: return@run
            missingId = R.id.branchLocationInputLayout
            val branchLocationInputLayout = ViewFinder.findChildViewById(R.id.branchLocationInputLayout, view) as TextInputLayout? ?: return@run
            missingId = R.id.businessNameEditText
            val businessNameEditText = ViewFinder.findChildViewById(R.id.businessNameEditText, view) as TextInputEditText? ?: return@run
            missingId = R.id.businessNameInputLayout
            val businessNameInputLayout = ViewFinder.findChildViewById(R.id.businessNameInputLayout, view) as TextInputLayout? ?: return@run
            missingId = R.id.businessTypeEditText
            val businessTypeEditText = ViewFinder.findChildViewById(R.id.businessTypeEditText, view) as TextInputEditText? ?: return@run
            missingId = R.id.businessTypeInputLayout
            val businessTypeInputLayout = ViewFinder.findChildViewById(R.id.businessTypeInputLayout, view) as TextInputLayout? ?: return@run
            missingId = R.id.linearLayout
            // Only checked for presence. The result is not passed to the binding.
            ViewFinder.findChildViewById(R.id.linearLayout, view) as LinearLayout? ?: return@run
            missingId = R.id.phoneNumberView
            val phoneNumberView = ViewFinder.findChildViewById(R.id.phoneNumberView, view) as PhoneNumberView? ?: return@run
            missingId = R.id.saveButton
            val saveButton = ViewFinder.findChildViewById(R.id.saveButton, view) as VennButton? ?: return@run
            // This id comes from a different R class than the other lookups.
            missingId = com.appsflyer.R.id.scrollView
            val scrollView = ViewFinder.findChildViewById(com.appsflyer.R.id.scrollView, view) as ScrollView? ?: return@run
            missingId = R.id.titleTextView
            val titleTextView = ViewFinder.findChildViewById(R.id.titleTextView, view) as TextView? ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as Toolbar? ?: return@run
            missingId = R.id.tradeLicenseEditText
            val tradeLicenseEditText = ViewFinder.findChildViewById(R.id.tradeLicenseEditText, view) as TextInputEditText? ?: return@run
            missingId = R.id.tradeLicenseInputLayout
            val tradeLicenseInputLayout = ViewFinder.findChildViewById(R.id.tradeLicenseInputLayout, view) as TextInputLayout? ?: return@run
            missingId = R.id.vatNumberEditText
            val vatNumberEditText = ViewFinder.findChildViewById(R.id.vatNumberEditText, view) as TextInputEditText? ?: return@run
            missingId = R.id.vatNumberInputLayout
            val vatNumberInputLayout = ViewFinder.findChildViewById(R.id.vatNumberInputLayout, view) as TextInputLayout? ?: return@run
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            binding = ProductResultsBinding(
                root,
                appBarLayout,
                branchLocationEditText,
                branchLocationInputLayout,
                businessNameEditText,
                businessNameInputLayout,
                businessTypeEditText,
                businessTypeInputLayout,
                phoneNumberView,
                saveButton,
                scrollView,
                titleTextView,
                toolbar,
                tradeLicenseEditText,
                tradeLicenseInputLayout,
                vatNumberEditText,
                vatNumberInputLayout
            )
            // run is inline, so this returns from onCreateView itself and skips the throw.
            return root
        }
        // Reached only after one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved registration, the error is logged and N() is called. The method then
        // returns before any listener, text or subscription is set up.
        val business = vennSharedPreferences.getBusinessRegistration() ?: run {
            val exception = RuntimeException("business is null")
            Timber.e(exception)
            val fragmentManager = fragmentManager
            fragmentManager?.N()
            return
        }

        binding.appBarLayout.liftOnScroll(binding.scrollView)

        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        binding.toolbar.setNavigationOnClickListener {
            fragmentManager?.N()
        }

        // With a null keyListener the field can't be typed into. Taps open the picker dialog
        // instead.
        binding.branchLocationEditText.keyListener = null
        binding.branchLocationEditText.setOnClickListener {
            val dialog = BranchLocationSelectionDialog()
            dialog.show(parentFragmentManager, BranchLocationSelectionDialog.TAG)
        }

        binding.businessTypeEditText.keyListener = null
        binding.businessTypeEditText.setOnClickListener {
            val locationDialog = BusinessTypeSelectionDialog()
            locationDialog.show(parentFragmentManager, BusinessTypeSelectionDialog.TAG)
        }

        // Matches the saved businessType key against the configured types. If the list is null or
        // has no match, the field is left empty.
        val businessTypeConfig = vennConfig.getInfoConfig().businessTypes?.firstOrNull { it.key == business.businessType }
        binding.businessTypeEditText.setText(businessTypeConfig?.businessType ?: "")
        binding.businessNameEditText.setText(business.businessName)
        binding.tradeLicenseEditText.setText(business.tradeLicense)
        binding.vatNumberEditText.setText(business.vatNumber)
        binding.phoneNumberView.setupPhoneNumber(business.businessPhoneNumber)

        // A missing saved coordinate gives 0.0.
        branchLatitude = business.branchLocationLatitude?.toDouble() ?: 0.0
        branchLongitude = business.branchLocationLongitude?.toDouble() ?: 0.0
        updateBranchLocationText()

        // Each emitted pair is (latitude, longitude). It replaces both fields and re-renders the
        // text. Errors are only logged.
        val pickedLocationsDisposable = locationPickedService.pickedLocations
            .applySchedulers()
            .subscribe(
                {
                    branchLatitude = it.first
                    branchLongitude = it.second
                    updateBranchLocationText()
                },
                {
                    Timber.e(it)
                }
            )
        // Stored in the base class's composite disposable, which holds the subscription past this
        // method.
        getCompositeDisposable().add(pickedLocationsDisposable)

        // The background is set only when the theme has a formBackgroundColor.
        val theme = vennConfig.getTheme2()
        theme.formBackgroundColor?.let {
            binding.scrollView.setBackgroundColor(p_2.i1(it.color))
        }

        binding.saveButton.setOnClickListener {
            Toast.makeText(context, "Coming soon!", Toast.LENGTH_SHORT).show()
            fragmentManager?.N()
        }
    }

    fun updateBranchLocationText() {
        // Uses six decimals in the default locale. For example, 25.2048 and 55.2708 give
        // "25.204800, 55.270800". A locale with a decimal comma gives "25,204800, 55,270800".
        binding.branchLocationEditText.setText("${String.format(Locale.getDefault(), "%.6f", branchLatitude)}, ${String.format(Locale.getDefault(), "%.6f", branchLongitude)}")
    }

    override fun getScreenName(): String {
        return "business_details"
    }
}
