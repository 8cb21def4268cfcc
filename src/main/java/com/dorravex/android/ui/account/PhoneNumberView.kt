/*
 * Shows a country-code picker beside a phone number field and keeps the two linked. The init block
 * builds the binding, picks a starting country, wires the listener and pre-fills a saved number.
 * The country comes from the configured default address if one is set, otherwise from the saved
 * shipping destinations, and failing both from the default phone region or US. The `phoneNumber`
 * getter feeds the listener on every edit, and `validatePhoneNumber` sets or clears the field's
 * error. Init reads the injected fields, so they must be set before it runs, because reading a
 * lateinit field too early throws.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.dorravex.kaiia.R
import app.ui.binding.PhoneNumberBinding as DynamicViewBinding
import app.product2.LocaleSharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import country.CountryCode
import injection.getList as getStringList
import app.view.inject.InjectableFrameLayout
import java.util.Locale
import javax.inject.Inject
import phone.PhoneUtils
import timber.log.Timber
import app.util.ViewFinder

/**
 * A view that includes a country code picker for editing a phone number
 */
class PhoneNumberView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  private val listener: (String) -> Unit = {},
  private val editable: Boolean = true,
) : InjectableFrameLayout(context, attrs, 0, 0, 2) {

  lateinit var binding: DynamicViewBinding

  init {
    // The layout is inflated without being attached, then added by hand so it can be passed to the
    // binding.
    val rootView = LayoutInflater.from(context).inflate(R.layout.view_phone_number, this, false)
    addView(rootView)
    val primaryView: CountryCodePicker? = ViewFinder.findChildViewById(R.id.countryPicker, rootView)
    val trailingView: TextInputEditText? = ViewFinder.findChildViewById(R.id.phoneNumberEditText, rootView)
    val secondView: TextInputLayout? = ViewFinder.findChildViewById(R.id.phoneNumberInputLayout, rootView)
    // The binding is built only when all three child views exist. Otherwise the first missing one,
    // checked in order picker, edit text, input layout, is named in the thrown exception.
    binding = if (primaryView != null && trailingView != null && secondView != null) {
      DynamicViewBinding(
        rootView as LinearLayout,
        primaryView,
        trailingView,
        secondView,
        6
      )
    } else {
      val missingId = when {
        primaryView == null -> R.id.countryPicker
        trailingView == null -> R.id.phoneNumberEditText
        else -> R.id.phoneNumberInputLayout
      }
      val resourceName = rootView.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    // This value is used only when no shipping destination survives the filtering below.
    val regionCode = vennConfig.infoConfig.defaultPhoneRegion
      ?: localeSharedPreferences.getCountryDetected()

    // A non-empty configured default address takes priority over the saved shipping destinations.
    if (vennConfig.infoConfig.defaultCountryAddress.isNotEmpty()) {
      binding.primaryView.setCountryPreference(vennConfig.infoConfig.defaultCountryAddress)
      binding.primaryView.setDefaultCountryUsingNameCode(vennConfig.infoConfig.defaultCountryAddress)
      binding.primaryView.setCountryForNameCode(vennConfig.infoConfig.defaultCountryAddress)
    } else {
      val countryCodes =
        vennSharedPreferences.preferences.getStringList("shippingDestinations")
      // Codes for which `fromCode` with `true` returns null are dropped. The rest are sorted by
      // enum name and lowercased, so for example "US" and "GB" become ["gb", "us"].
      val countryCodeCodesEnums = countryCodes
        .filter { CountryCode.fromCode(it, true) != null }
        .map { CountryCode.fromCode(it, false) }
        .sortedBy { it.name }
      val normalizedList = countryCodeCodesEnums.map { it.name }
        .map { it.lowercase(Locale.getDefault()) }
      // US is applied here, and the preference chain below also resolves to "us" whenever it is in
      // the list.
      if (normalizedList.contains("us")) {
        binding.primaryView.setCountryPreference("us")
        binding.primaryView.setDefaultCountryUsingNameCode("us")
        binding.primaryView.setCountryForNameCode("us")
      }
      // Prefer US, then GB, then AE, else the first shipping destination
      val cc = normalizedList.find { it == "us" }
        ?: normalizedList.find { it == "gb" }
        ?: normalizedList.find { it == "ae" }
        ?: normalizedList.firstOrNull()
      // For example, ["ae", "fr"] gives "ae" and ["fr"] gives "fr". An empty list falls through to
      // the region or US fallback.
      if (cc != null) {
        binding.primaryView.setCountryPreference(cc)
        binding.primaryView.setDefaultCountryUsingNameCode(cc)
        binding.primaryView.setCountryForNameCode(cc)
      } else {
        if (vennConfig.infoConfig.defaultPhoneRegion != null) {
          binding.primaryView.setCountryPreference(regionCode)
          binding.primaryView.setDefaultCountryUsingNameCode(regionCode)
          binding.primaryView.setCountryForNameCode(regionCode)
        } else {
          // we default to US by the end
          binding.primaryView.setCountryPreference("us")
          binding.primaryView.setDefaultCountryUsingNameCode("us")
          binding.primaryView.setCountryForNameCode("us")
        }
      }
    }

      // In read-only mode, both the country picker and the text field are disabled.
      if (!editable) {
        binding.primaryView.setCcpClickable(false)
        binding.trailingView.isEnabled = false
      }

      // After every text change the listener gets `phoneNumber`, which is either "" or the full
      // number with the plus sign.
      binding.trailingView.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
          listener.invoke(phoneNumber)
        }
      })

    // Registering the field lets the picker read its digits for `isValidFullNumber` and
    // `fullNumberWithPlus`.
    binding.primaryView.registerCarrierNumberEditText(binding.trailingView)
    // A saved "phone" preference wins, and the customer's number is used only when that preference
    // is empty.
    if (vennSharedPreferences.preferences.getString("phone", "").isNullOrEmpty().not()) {
      setupPhoneNumber(vennSharedPreferences.preferences.getString("phone", "") ?: "")
    } else {
      if (vennSharedPreferences.customer?.phoneNumber != null && vennSharedPreferences.customer?.phoneNumber
          .isNullOrEmpty().not()
      ) {
        vennSharedPreferences.customer?.phoneNumber?.let { setupPhoneNumber(it) }
      }
    }
  }

  /**
   * Returns true if the phone number is valid, false otherwise.
   * If the phone number is not required and the phone number is empty, returns true.
   */
  fun validatePhoneNumber(): Boolean {
    // If the phone number is not required and the phone number is empty, return true
    if (vennConfig.infoConfig.isPhoneNumberRequired.not()) {
      // An empty field passes only when the config says the phone number is not required.
      if (binding.trailingView.text.toString() == "") {
        return true
      }
    }

    /// Check if the phone number is valid
    return if (binding.primaryView.isValidFullNumber) {
      // A valid number clears any error shown by an earlier failed check.
      binding.secondaryView.error = null
      true
    } else {
      binding.secondaryView.error = context.getString(R.string.the_phone_number_that_you_have_entered_is_invalid)
      false
    }
  }

  val phoneNumber: String
    get() = if (binding.trailingView.text.toString().isEmpty()) "" else binding.primaryView.fullNumberWithPlus

  // The number is parsed with no default region, so it must carry its own country code. Valid
  // numbers fill the field and switch the country, invalid ones are ignored, and parse errors are
  // logged. `setText` fires the listener before the country is changed, so that first callback
  // uses the previously selected country.
  fun setupPhoneNumber(phoneNumberString: String) {
    Timber.e("Setting phone number $phoneNumberString")
    try {
      val phoneUtil = PhoneUtils.getInstance(context)
      val phoneNumber = phoneUtil.parse(phoneNumberString, null)

      // Validate the phone number
      if (phoneUtil.isValidNumber(phoneNumber)) {
        val countryCode = phoneUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
        binding.trailingView.setText(phoneNumber.nationalNumber.toString())
        binding.primaryView.setCountryForNameCode(countryCode)
      }
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  // These fields are read during init, so injection must fill them before the init block runs.
  @Inject
  lateinit var vennSharedPreferences: VennSharedPreferences

  @Inject
  lateinit var localeSharedPreferences: LocaleSharedPreferences

  @Inject
  lateinit var vennConfig: VennConfig
}
