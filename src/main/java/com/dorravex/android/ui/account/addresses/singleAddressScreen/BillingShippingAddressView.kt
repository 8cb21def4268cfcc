/*
 * A compound view that shows a billing address form and a shipping address form, plus a switch
 * that says whether shipping equals billing. The constructor inflates the layout and starts with
 * the switch on and the shipping form hidden. When an Addresses theme resolves, it styles the
 * background, titles and summary from it. It then hands switch changes to ShippingSwitchListener
 * together with that theme. Callers read the addresses through getBillingAddress and
 * getShippingAddress, and the switch state picks which form the shipping address comes from.
 * setSwitchColor can tint the switch thumb by state afterwards.
 */
package com.dorravex.android.ui.account.addresses.singleAddressScreen

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import account.address.ShippingSwitchListener
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.ui.binding.AddressViewBinding
import app.ui4.FontTypefaces
import app.view.inject.InjectableFrameLayout
import injection.setVisible
import com.dorravex.kaiia.R
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import androidx.core.graphics.drawable.DrawableCompat as b

class BillingShippingAddressView(context: Context, attrs: AttributeSet?) :
    InjectableFrameLayout(
        context,
        attrs,
        0,
        0,
        3,
    ) {
    /**
     * Assigned once at the start of init, before any other member reads it.
     */
    internal lateinit var binding: AddressViewBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var typefaces: FontTypefaces

    init {
        binding = AddressViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Starting checked with the shipping form hidden keeps the view consistent with
        // getShippingAddress, which then returns the billing address.
        binding.shippingAddressIsTheSameSwitch.isChecked = true
        binding.shippingAddressView.setVisible(false)

        // The resolved theme may be null; every styling step below is then skipped, but the
        // listener is still attached with a null theme.
        val theme = VennStyles.getTheme(
            vennConfig.themeConfig.addressesTheme,
            vennConfig.config,
            ScreenConfigurations.Addresses,
        ).theme as AddressesTheme?
        if (theme != null) {
            val foregroundColor: ColorConfig? = theme.foregroundColor
            if (foregroundColor != null) {
                binding.root.setBackgroundColor(p_2.i1(foregroundColor.color))
            }
            val title: LabelTheme? = theme.title
            if (title != null) {
                val textStyle: TextStyle? = title.textStyle
                if (textStyle != null) {
                    // Both titles get the same colour, size and caps setting so the billing and
                    // shipping headings match; the typeface is applied only when the font name
                    // resolves.
                    binding.billingAddressTitleTextView.setTextColor(p_2.i1(textStyle.textColor))
                    binding.billingAddressTitleTextView.textSize = textStyle.fontSize.toFloat()
                    binding.billingAddressTitleTextView.isAllCaps = textStyle.capitalise
                    binding.shippingAddressTitleTextView.setTextColor(p_2.i1(textStyle.textColor))
                    binding.shippingAddressTitleTextView.textSize = textStyle.fontSize.toFloat()
                    binding.shippingAddressTitleTextView.isAllCaps = textStyle.capitalise
                    val typeface: Typeface? = typefaces.getTypefaceByName(textStyle.fontStyle)
                    if (typeface != null) {
                        binding.billingAddressTitleTextView.typeface = typeface
                        binding.shippingAddressTitleTextView.typeface = typeface
                    }
                }
            }
            // Unlike the title, the subtitle chain uses safe calls, so a missing subtitle style
            // passes null to p_2.i1 instead of skipping the line.
            binding.billingAddressSummaryTextView.setTextColor(p_2.i1(theme.subtitle?.textStyle?.textColor))
            // This sets the switch's thumb tint list; setSwitchColor instead tints the thumb
            // drawable itself with a per-state list.
            binding.shippingAddressIsTheSameSwitch.thumbTintList = ColorStateList.valueOf(p_2.i1("#FFFFFF"))
        }
        // Registered after isChecked is set above, so turning the switch on during init does not
        // fire the listener.
        binding.shippingAddressIsTheSameSwitch.setOnCheckedChangeListener(ShippingSwitchListener(this, theme))
    }

    fun getBillingAddress(): Address {
        return binding.billingAddressView.getAddress()
    }

    /**
     * A null colour leaves the thumb untouched. The states are matched in order, so a checked
     * switch takes the configured colour and an enabled unchecked one takes superLightGrey.
     */
    fun setSwitchColor(switchColor: ColorConfig?) {
        if (switchColor != null) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled),
            )
            val colors = intArrayOf(
                p_2.i1(switchColor.color),
                this.context.getColor(R.color.superLightGrey),
            )
            val myList = ColorStateList(states, colors)
            val thumbDrawable: Drawable = binding.shippingAddressIsTheSameSwitch.thumbDrawable
            b.setTintList(thumbDrawable, myList)
        }
    }

    // While the switch is on, the shipping address is the billing address
    fun getShippingAddress(): Address {
        return if (binding.shippingAddressIsTheSameSwitch.isChecked) {
            binding.billingAddressView.getAddress()
        } else {
            binding.shippingAddressView.getAddress()
        }
    }
}
