/*
 * Builds a CountryCodePicker that shows no phone code, allows searching and auto-detects the
 * country. Country changes reach the caller's callback through a CountrySelectListener, which also
 * holds the bsValue state.
 */
package app.login

import android.content.Context
import android.widget.ImageView
import app.dispatch2.SwitchCallback
import com.hbb20.CountryCodePicker
import app.compose.m1_2

private fun countryPickerSetup(
    context: Context,
    onCountrySelected: Function2<DropdownState, ImageView, Unit>,
    bsValue: m1_2<BsValue?>
) {
    val listener = CountrySelectListener(onCountrySelected, bsValue, 2)
    CountryCodePicker(context).also { picker ->
        picker.j0 = true
        // The picker's own w country is applied again after each flag change, first after j0 and
        // then after U.
        picker.setSelectedCountry(picker.w)
        picker.U = false
        picker.setSelectedCountry(picker.w)
        picker.setShowPhoneCode(false)
        picker.setSearchAllowed(true)
        picker.setAutoDetectedCountry(true)
        // SwitchCallback gets the picker as well as the listener, along with the 13 selector.
        picker.setOnCountryChangeListener(SwitchCallback(13, listener, picker))
        picker.f(null)
    }
}
