/*
 * Forwards each string it receives to onPhoneNumberChanged on the receiver. The receiver is cast
 * to AccountDetailsViewModel on every call, so any other type throws.
 */
package accountdetails

import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel

class PhoneNumberChangeReference(private val receiver: Any?, val branch: Int): (String) -> Unit {
    override fun invoke(p1: String) = forwardPhoneNumber(p1)

    fun forwardPhoneNumber(phoneNumber: String) = (receiver as AccountDetailsViewModel).onPhoneNumberChanged(phoneNumber)
}
