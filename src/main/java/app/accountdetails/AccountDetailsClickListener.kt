/*
 * Validates the account form held in the fragment's binding and, when every check passes, saves it
 * to the server through customerService. Errors are cleared first, then every check runs without
 * stopping early, so each failing text field gets its message in the same pass. The save runs
 * through AppUtils.observeOnMainThread: on success the email and phone are written to preferences
 * and the saved name is synced, then AccountDetailsResultConsumer action 1 or 2 handles the
 * outcome. It reads fragment.binding, so it may only run after the fragment's onCreateView has
 * assigned it.
 */
package app.accountdetails

import android.view.View
import com.dorravex.kaiia.R
import app.prefs.PreferenceStore
import app.product.ui.AppUtils
import app.util.collections.CollectionUtils
import app.ui.extensions.textString
import injection.ViewUtils

/**
 * Click handler of the account details screen: action 0 goes back, any other action saves the form.
 */
class AccountDetailsClickListener(
    val fragment: AccountDetailsFragment,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickAction) {
            0 -> {
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }

            else -> {
                fragment.binding.firstNameInputLayout.error = null
                fragment.binding.lastNameInputLayout.error = null
                fragment.binding.emailAddressInputLayout.error = null

                val firstName = fragment.binding.firstNameEditText.textString()
                val lastName = fragment.binding.lastNameEditText.textString()
                val email = fragment.binding.emailAddressEditText.textString()
                val phoneNumber = fragment.binding.phoneNumberView.phoneNumber
                var isValid = true

                // A layout whose editText is null counts as empty, since isNullOrEmpty is true for
                // null. Example: an empty last name marks only lastNameInputLayout as required and
                // sets isValid to false.
                CollectionUtils.listOf(
                    fragment.binding.firstNameInputLayout,
                    fragment.binding.lastNameInputLayout,
                    fragment.binding.emailAddressInputLayout,
                ).forEach { editText ->
                    if (editText.editText?.textString().isNullOrEmpty()) {
                        editText.error = fragment.getString(R.string.required_field)
                        isValid = false
                    }
                }

                // This runs even when the email was empty; if isValidEmail rejects it, this
                // message replaces the required one because it is set later.
                if (!AppUtils.isValidEmail(email)) {
                    fragment.binding.emailAddressInputLayout.error =
                        fragment.getString(R.string.the_email_address_that_you_have_entered_is_invalid)
                    isValid = false
                }

                if (!fragment.binding.phoneNumberView.validatePhoneNumber()) {
                    isValid = false
                }

                if (!isValid) return

                // Loading is switched off again only by AccountDetailsResultConsumer actions 1 and
                // 2, so a failed validation above never turns it on.
                fragment.binding.saveButton.setIsLoadingSafely(true)
                val disposable = AppUtils.observeOnMainThread(
                    fragment.customerService.saveBasicCustomer(
                        firstName,
                        lastName,
                        phoneNumber,
                        email
                    )
                ).doOnSuccess {
                    // The email and phone are stored only once the server has saved them.
                    ViewUtils.putString(
                        (fragment.vennSharedPreferences as PreferenceStore).preferences,
                        "email",
                        email
                    )
                    fragment.supportNotificationService.syncSavedName()
                    ViewUtils.putString(
                        (fragment.vennSharedPreferences as PreferenceStore).preferences,
                        "phone",
                        phoneNumber
                    )
                }.subscribe(
                    AccountDetailsResultConsumer(fragment, 1),
                    AccountDetailsResultConsumer(fragment, 2)
                )

                fragment.disposables().add(disposable)
            }
        }
    }
}
