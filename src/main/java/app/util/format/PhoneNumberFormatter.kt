/*
 * Formats a phone number to E.164 with the country code selected in localeUtil. When
 * PhoneNumberUtils returns null, the input is returned unchanged.
 */
package app.util.format

import android.telephony.PhoneNumberUtils
import app.di.LocaleUtil

class PhoneNumberFormatter(val localeUtil: LocaleUtil) {
    fun formatToE164(phoneNumber: String): String {
        var formattedPhoneNumber = phoneNumber
        if (PhoneNumberUtils.formatNumberToE164(phoneNumber, localeUtil.selectedCountryCode) != null) {
            formattedPhoneNumber = PhoneNumberUtils.formatNumberToE164(phoneNumber, localeUtil.selectedCountryCode)!!
        }
        return formattedPhoneNumber
    }
}
