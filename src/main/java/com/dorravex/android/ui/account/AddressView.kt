/*
 * A postal address form view that inflates its layout, adds it as its only child, and pairs the
 * text inputs with a country picker. At construction it narrows the picker to the shipping
 * destinations stored in preferences, reads the editable attribute, preselects the country when
 * only one is supported, and applies the themed field style. The current country code, held in
 * countryCode with defaultCountryCode as fallback, decides which province input (emirate for AE,
 * county otherwise) is shown, filled and read, and which configured address rule applies.
 * getAddress and validateRequiredFields both blank hidden fields before reading.
 */
package com.dorravex.android.ui.account

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dorravex.kaiia.R
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.TextFieldTheme
import app.product2.VennConfig
import app.settings2.AddressViewClickListener
import app.product2.VennSharedPreferences
import country.CountryCode
import databinding.AddressViewBinding
import extensions.textValue
import app.view.inject.InjectableFrameLayout
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import timber.log.Timber
import injection.ViewUtils.getStringList as readStringSet
import injection.ViewUtils.setVisible

class AddressView(
    context: Context,
    attrs: AttributeSet?
) : InjectableFrameLayout(context, attrs, 0, 0, 1) {
    lateinit var binding: AddressViewBinding
    /**
     * Stays null until setCountryCode receives a non-empty code. getCountryCode then falls back to
     * defaultCountryCode, which is empty unless exactly one supported country exists.
     */
    private var countryCode: String? = null
    private var defaultCountryCode: String = ""

    private fun setCountryCode(value: String) {
        // Empty codes are ignored, so once a country is set this setter can never clear it.
        if (value.isEmpty()) return
        countryCode = value
    }

    private fun getCountryCode(): String {
        return countryCode ?: defaultCountryCode
    }

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var vennConfig: VennConfig

    init {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs. That
        // is why addView attaches it explicitly afterwards.
        val view = LayoutInflater.from(context).inflate(R.layout.view_address, this, false)
        addView(view)

        binding = AddressViewBinding.bind(view)

        // "*" means the store ships everywhere, so the picker is not restricted.
        val shipsEverywhere =
            readStringSet(vennSharedPreferences.preferences, "shippingDestinations").contains("*")
        // Codes rejected by fromCode(it, true) are dropped. The survivors are sorted by name, and
        // those name values are what later lines pass to the picker as name codes.
        val supportedCountries =
            readStringSet(vennSharedPreferences.preferences, "shippingDestinations").filter {
                CountryCode.fromCode(it, true) != null
            }.map {
                CountryCode.fromCode(it, false)
            }.sortedBy { it.name }.map { it.name }
        if (supportedCountries.isNotEmpty() && !shipsEverywhere) {
            // reduceRight joins the list in reverse order. For example, ["DE", "FR", "GB"] gives
            // "GB,FR,DE". The restriction is skipped when the list is empty or the destinations
            // contain "*".
            binding.countryPicker.setCustomMasterCountries(
                supportedCountries.reduceRight { first, last ->
                    "$last,$first"
                },
            )
        }

        // The configured default country is only preferred when it is non-empty, the config flag
        // is on, and more than 8 countries are supported.
        if (vennConfig.infoConfig.defaultCountryAddress.isNotEmpty() &&
            vennConfig.infoConfig.useShippingDestinationsInCountryList &&
            supportedCountries.size > 8
        ) {
            binding.countryPicker.setCountryPreference(vennConfig.infoConfig.defaultCountryAddress)
        }
        // Every picker change re-runs setupForCountry with the picker's selected name code. This
        // keeps the stored code, the hint and the field visibility in step with the picker.
        binding.countryPicker.setOnCountryChangeListener {
            setupForCountry(binding.countryPicker.selectedCountryNameCode)
        }

        // Attribute index 0 is read as the editable flag and defaults to true. recycle sits in
        // finally so the typed array is released even if setIsEditable throws.
        attrs?.let { attrs ->
            context.theme.obtainStyledAttributes(attrs, R.styleable.AddressView, 0, 0).apply {
                try {
                    setIsEditable(getBoolean(0, true))
                } finally {
                    recycle()
                }
            }
        }

        // With exactly one supported country, that country becomes the fallback code, the picker
        // default and the shown name. Its field layout is applied immediately.
        if (supportedCountries.size == 1) {
            defaultCountryCode = supportedCountries.first()
            binding.countryPicker.setDefaultCountryUsingNameCode(supportedCountries.first())
            val countryName: String = binding.countryPicker.defaultCountryName
            binding.countryEditText.setText(countryName)
            setupForCountry(supportedCountries.first())
        }

        // If no addresses theme or no enabled text field theme is found, the fields keep their
        // layout defaults.
        val addressesTheme: AddressesTheme? = VennStyles.getTheme(
            vennConfig.theme2.addressesTheme,
            vennConfig.infoConfig,
            ScreenConfigurations.Addresses,
        ).theme
        val fieldsTheme = addressesTheme?.textField?.enabled
        fieldsTheme?.let {
            // The same color value is set on all seven input layouts before each one is styled.
            val textFieldColor = p_2.i1(it.backgroundColor)
            binding.addressLine1InputLayout.setBackgroundColor(textFieldColor)
            binding.addressLine2InputLayout.setBackgroundColor(textFieldColor)
            binding.cityInputLayout.setBackgroundColor(textFieldColor)
            binding.countyInputLayout.setBackgroundColor(textFieldColor)
            binding.emirateInputLayout.setBackgroundColor(textFieldColor)
            binding.postcodeInputLayout.setBackgroundColor(textFieldColor)
            binding.countryInputLayout.setBackgroundColor(textFieldColor)
            styleLayout(binding.addressLine1InputLayout, binding.addressLine1EditText, it)
            styleLayout(binding.addressLine2InputLayout, binding.addressLine2EditText, it)
            styleLayout(binding.cityInputLayout, binding.cityEditText, it)
            styleLayout(binding.countyInputLayout, binding.countyEditText, it)
            styleLayout(binding.emirateInputLayout, binding.emirateEditText, it)
            styleLayout(binding.postcodeInputLayout, binding.postcodeEditText, it)
            styleLayout(binding.countryInputLayout, binding.countryEditText, it)
        }
    }

    /**
     * The rule whose countryCode matches the current code is used first, then the rule with code
     * "default". If neither exists, nothing is cleared. Field names that getLayoutForField does
     * not know are skipped.
     */
    fun clearHiddenFields() {
        val hiddenFields: List<String>? = (
            vennConfig.infoConfig.addressRules.find {
                it.countryCode == getCountryCode()
            } ?: vennConfig.infoConfig.addressRules.find {
                it.countryCode == "default"
            }
            )
            ?.hiddenFields
        hiddenFields?.forEach {
            getLayoutForField(it)?.editText?.setText("")
        }
    }

    /**
     * Maps rule field names to input layouts and returns null for any other name. For "province",
     * a current code of "AE" gives the emirate layout and any other code gives the county layout.
     */
    fun getLayoutForField(field: String): TextInputLayout? {
        return when (field) {
            "city" -> binding.cityInputLayout
            "addressLine1" -> binding.addressLine1InputLayout
            "addressLine2" -> binding.addressLine2InputLayout
            "postcode" -> binding.postcodeInputLayout
            "country" -> binding.countryInputLayout
            // UAE addresses use the emirate field for the province.
            "province" -> if (getCountryCode() == "AE") binding.emirateInputLayout else binding.countyInputLayout
            else -> null
        }
    }

    /**
     * Hidden fields are blanked first so their old text never reaches the result. The zip has its
     * spaces removed, so "SW1A 1AA" becomes "SW1A1AA". country is the displayed text, while
     * countryCode comes from getCountryCode.
     */
    fun getAddress(): Address {
        clearHiddenFields()
        return Address(
            addressLine1 = binding.addressLine1EditText.textValue(),
            addressLine2 = binding.addressLine2EditText.textValue(),
            city = binding.cityEditText.textValue(),
            province = if (getCountryCode() == "AE") {
                binding.emirateEditText.textValue()
            } else {
                binding.countyEditText.textValue()
            },
            zip = binding.postcodeEditText.textValue().replace(" ", ""),
            countryCode = getCountryCode(),
            country = binding.countryEditText.text.toString(),
        )
    }

    /**
     * Every error is cleared first, so only fields that fail this run show one.
     */
    fun validateRequiredFields(): Boolean {
        clearHiddenFields()
        // Reset errors
        binding.addressLine1InputLayout.error = null
        binding.addressLine2InputLayout.error = null
        binding.cityInputLayout.error = null
        binding.countyInputLayout.error = null
        binding.postcodeInputLayout.error = null
        binding.countryInputLayout.error = null
        binding.emirateInputLayout.error = null

        // Uses the current country's rule, else the "default" rule, else addressLine1 and country.
        val requiredFields: List<String> =
            (
                vennConfig.infoConfig.addressRules.find {
                    it.countryCode == getCountryCode()
                } ?: vennConfig.infoConfig.addressRules.find {
                    it.countryCode == "default"
                }
                )?.requiredFields ?: listOf("addressLine1", "country")

        var isAllRequiredFieldsFilled = true
        // The loop never exits early, so every empty required field gets its error. A field counts
        // as empty only when its layout and edit text exist and its text is empty.
        requiredFields.forEach {
            val layout: TextInputLayout? = getLayoutForField(it)
            if (layout?.editText?.text?.toString()?.isEmpty() == true) {
                layout?.error = context.getString(
                    R.string.required_field,
                )
                isAllRequiredFieldsFilled = false
            }
        }
        return isAllRequiredFieldsFilled
    }

    /**
     * Turns all seven edit texts on or off together, which also covers fields that are currently
     * hidden.
     */
    fun setIsEditable(isAddressEditable: Boolean) {
        binding.addressLine1EditText.isEnabled = isAddressEditable
        binding.addressLine2EditText.isEnabled = isAddressEditable
        binding.cityEditText.isEnabled = isAddressEditable
        binding.countyEditText.isEnabled = isAddressEditable
        binding.postcodeEditText.isEnabled = isAddressEditable
        binding.countryEditText.isEnabled = isAddressEditable
        binding.emirateEditText.isEnabled = isAddressEditable

        // Removing the key listeners stops typing in the country and emirate fields. When the view
        // is editable, those two are filled only through their click handlers.
        binding.countryEditText.keyListener = null
        binding.emirateEditText.keyListener = null

        if (isAddressEditable) {
            binding.countryEditText.setOnClickListener {
                binding.countryPicker.launchCountrySelectionDialog()
            }
            // The emirate click is handed to AddressViewClickListener with this view and the value
            // 1.
            binding.emirateEditText.setOnClickListener(AddressViewClickListener(this, 1))
        } else {
            binding.countryEditText.setOnClickListener(null)
            binding.emirateEditText.setOnClickListener(null)
        }
    }

    /**
     * The country is set up before the province is written. That way getCountryCode at the end
     * picks the matching emirate or county field.
     */
    fun setupAddress(address: Address) {
        Timber.e("Setting address $address")
        binding.addressLine1EditText.setText(address.addressLine1)
        binding.addressLine2EditText.setText(address.addressLine2)
        binding.cityEditText.setText(address.city)
        binding.postcodeEditText.setText(address.zip)

        val countryCode = address.countryCode
        // If the address has no code and no default country is configured, the previously set
        // country is kept.
        if (!countryCode.isNullOrEmpty()) {
            binding.countryPicker.setDefaultCountryUsingNameCode(countryCode)

            val countryName: String = binding.countryPicker.getDefaultCountryName()
            binding.countryEditText.setText(countryName)

            setupForCountry(countryCode)
        } else if (vennConfig.infoConfig.defaultCountryAddress.isNotEmpty()) {
            val defaultCountryCode: String = vennConfig.infoConfig.defaultCountryAddress
            binding.countryPicker.setDefaultCountryUsingNameCode(defaultCountryCode)
            val countryName: String = binding.countryPicker.getDefaultCountryName()
            binding.countryEditText.setText(countryName)
            setupForCountry(defaultCountryCode)
        }

        if (getCountryCode() == "AE") {
            binding.emirateEditText.setText(address.province)
        } else {
            binding.countyEditText.setText(address.province)
        }
    }

    /**
     * If a code is already set, an empty code is ignored entirely. With no code set, an empty code
     * still resets the hint and visibility.
     */
    fun setupForCountry(countryCode: String) {
        if (!getCountryCode().isNullOrEmpty() && countryCode.isEmpty()) return
        setCountryCode(countryCode)
        // Only "GB" gets the county hint. "US" and every other code get the state hint.
        binding.countyInputLayout.hint = when (countryCode) {
            "US" -> resources.getString(R.string.state)
            "GB" -> resources.getString(R.string.county)
            else -> resources.getString(R.string.state)
        }

        // Everything is made visible again first, so fields hidden for a previous country
        // reappear.
        binding.addressLine1InputLayout.visibility = View.VISIBLE
        binding.addressLine2InputLayout.visibility = View.VISIBLE
        binding.cityInputLayout.visibility = View.VISIBLE
        // For example, "AE" shows the emirate field and hides the county field, and any other code
        // does the reverse.
        setVisible(binding.emirateInputLayout, getCountryCode() == "AE")
        setVisible(binding.countyInputLayout, getCountryCode() != "AE")
        binding.postcodeInputLayout.visibility = View.VISIBLE
        binding.countryInputLayout.visibility = View.VISIBLE
        // Fields are hidden only by a rule that exactly matches the given code. Unlike
        // clearHiddenFields, there is no fallback to the "default" rule.
        vennConfig.infoConfig.addressRules.find { it.countryCode == countryCode }?.hiddenFields?.forEach {
            getLayoutForField(it)?.let { input ->
                input.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Replaces the layout params with full-width, wrap-height LinearLayout params and a top
         * margin of 24 pixels, and disables the floating hint.
         */
        fun styleLayout(layout: TextInputLayout, text: TextInputEditText, textField: TextFieldTheme) {
            layout.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    setMargins(0, 24, 0, 0)
                }
            layout.isHintEnabled = false
            layout.setStartIconScaleType(ImageView.ScaleType.FIT_XY)
            // Without a border style, the stroke and corners are left unchanged. Each corner
            // radius is the configured value times 3, so 4 becomes 12.
            textField.borderStyle?.let {
                layout.boxStrokeWidth = it.width
                layout.setBoxStrokeColorStateList(ColorStateList.valueOf(p_2.i1(it.color)))
                layout.setBoxCornerRadii(
                    it.cornerRadius * 3f,
                    it.cornerRadius * 3f,
                    it.cornerRadius * 3f,
                    it.cornerRadius * 3f,
                )
            }

            val textStyle: TextStyle? = textField.textStyle
            text.setTextColor(p_2.i1(textStyle?.textColor))
            // TextView takes this size in sp. It falls back to 12 when there is no text style or
            // no font size.
            text.textSize = (textStyle?.fontSize ?: 12).toFloat()
        }
    }
}
