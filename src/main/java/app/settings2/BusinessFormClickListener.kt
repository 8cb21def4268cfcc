/*
 * Routes clicks from a BusinessRegistrationFragment by index: 1 opens LocationPickerActivity, 2
 * shows a picker of business type names from the config, and any index other than 0, 1 or 2
 * validates and submits the form. Submitting clears old errors, flags each empty required layout,
 * validates the phone number, then maps the chosen business type name back to its config key and
 * sends a BusinessRegistration to the API. The result comes back on the main thread, to
 * SwitchCallback on success or to RegistrationResultConsumer with index 1 on error. The
 * subscription is stored in the fragment's disposables.
 */
package app.settings2

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.network2.BusinessRegistrationRequest
import app.util.collections.CollectionUtils
import app.product.ui.AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.kaiia.R
import com.dorravex.model.api.BusinessRegistration
import com.dorravex.ui.views.VennButton
import ui.ComposableLambdas
import app.dispatch2.SwitchCallback
import timber.log.Timber

class BusinessFormClickListener(
    val fragment: BusinessRegistrationFragment,
    val index: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.parentFragmentManager.N()
            }

            1 -> {
                val context = fragment.router.activity
                context.startActivity(Intent(context, LocationPickerActivity::class.java))
            }

            2 -> {
                Timber.e("Showing business type picker")
                val context = fragment.requireContext()
                val builder = AlertDialog.Builder(context)
                builder.setTitle(R.string.business_type)
                // If the config has no business types, the array is empty and the dialog opens
                // with no items.
                val businessTypeNames = fragment.vennConfig.getInfoConfig().businessTypes
                    ?.map { it.businessType }
                    ?.toTypedArray()
                    ?: emptyArray()
                // Kind 1 makes DialogSelectListener write the tapped name into
                // businessTypeEditText.
                builder.setItems(businessTypeNames, DialogSelectListener(1, businessTypeNames, fragment))
                val dialog: Dialog = builder.create()
                dialog.show()
            }

            else -> {
                (fragment.binding.businessTypeInputLayout as TextInputLayout).setError(null)
                (fragment.binding.businessNameInputLayout as TextInputLayout).setError(null)
                (fragment.binding.tradeLicenseInputLayout as TextInputLayout).setError(null)
                (fragment.binding.vatNumberInputLayout as TextInputLayout).setError(null)
                (fragment.binding.branchLocationInputLayout as TextInputLayout).setError(null)
                // The errors cleared above let a field that has been fixed since the last attempt
                // lose its old message before the checks run again.
                val businessName =
                    ComposableLambdas.textString((fragment.binding.businessNameEditText as TextInputEditText))
                val tradeLicense =
                    ComposableLambdas.textString((fragment.binding.tradeLicenseEditText as TextInputEditText))
                val vatNumber =
                    ComposableLambdas.textString((fragment.binding.vatNumberEditText as TextInputEditText))
                val phoneNumber = (fragment.binding.phoneNumberView as PhoneNumberView).phoneNumber
                val binding = fragment.binding
                // Every required field is checked so each empty one shows its error
                var allFilled = true
                for (layout in CollectionUtils.asList(
                    arrayOf(
                        binding.businessTypeInputLayout as TextInputLayout,
                        binding.businessNameInputLayout as TextInputLayout,
                        binding.tradeLicenseInputLayout as TextInputLayout,
                        binding.vatNumberInputLayout as TextInputLayout,
                        binding.branchLocationInputLayout as TextInputLayout
                    )
                )) {
                    // A layout without an EditText counts as empty. For example, if only the
                    // business name is blank, allFilled becomes false and only that layout gets
                    // required_field.
                    val editText = layout.getEditText()
                    val text = if (editText != null) {
                        ComposableLambdas.textString(editText)
                    } else {
                        null
                    }
                    if (text == null || text.isEmpty()) {
                        layout.setError(fragment.getString(R.string.required_field))
                        allFilled = false
                    }
                }
                // This check runs whether or not allFilled is true, so it happens on every submit
                // attempt.
                val phoneValid = (fragment.binding.phoneNumberView as PhoneNumberView).validatePhoneNumber()
                if (allFilled && phoneValid) {
                    (fragment.binding.submitButton as VennButton).setIsLoadingSafely(true)
                    // RegistrationResultConsumer with index 0 writes these fields after a location
                    // is picked. Whatever values they hold at this point are sent.
                    val latitude = fragment.branchLatitude
                    val longitude = fragment.branchLongitude
                    // This text is the display name that DialogSelectListener kind 1 wrote, not
                    // the key the API needs.
                    val businessTypeText =
                        (fragment.binding.businessTypeEditText as TextInputEditText)
                            .getText()
                            .toString()
                    // Matching on the display name finds the config entry and its key. If no entry
                    // matches, the key sent is the empty fallback below.
                    val businessConfig = fragment.vennConfig.getInfoConfig().businessTypes
                        ?.find { it.businessType == businessTypeText }
                    // The arguments are positional, in this order: name, phone, latitude,
                    // longitude, type key, licence, VAT. Swapping two strings would not be caught
                    // when compiling.
                    val businessRegistration = BusinessRegistration(
                        businessName,
                        phoneNumber,
                        latitude,
                        longitude,
                        businessConfig?.key ?: "",
                        tradeLicense,
                        vatNumber
                    )
                    // Observing on the main thread lets both callbacks touch views. The error
                    // consumer also turns off the loading state set on submitButton above.
                    val disposable = AppUtils.observeOnMainThread(
                        fragment.vennEndpoint.api.saveBusinessRegistration(
                            BusinessRegistrationRequest(
                                businessRegistration
                            )
                        )
                    ).subscribe(
                        SwitchCallback(
                            12,
                            fragment,
                            businessRegistration
                        ), RegistrationResultConsumer(fragment, 1)
                    )
                    // Keeping the disposable in the fragment's collection lets the fragment
                    // dispose of the request later.
                    fragment.disposables.add(disposable)
                }
            }
        }
    }
}
