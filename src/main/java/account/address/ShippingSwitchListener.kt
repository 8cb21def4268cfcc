/*
 * Responds to the shipping switch. Each flip animates the shipping section, disables the shipping
 * form when the switch is on and enables it when off, then may recolour the switch track.
 * Recolouring happens only when a theme with a saveButton is given: off gets a fixed grey, on gets
 * the save button's background colour.
 */
package account.address

import android.content.res.ColorStateList
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import androidx.transition.TransitionManager as TransitionHelper
import com.dorravex.android.ui.account.AddressView
import com.dorravex.android.ui.account.addresses.singleAddressScreen.BillingShippingAddressView
import com.dorravex.model.config.AddressesTheme
import injection.ViewUtils
import kotlin.jvm.internal.p_2
import timber.log.Timber

class ShippingSwitchListener(
    private val addressView: BillingShippingAddressView,
    private val theme: AddressesTheme?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        Timber.d("Shipping address switch flipped: $isChecked")
        // The transition must begin before the enabled state changes, so that the resulting layout
        // change is animated.
        TransitionHelper.beginDelayedTransition(addressView.binding.shippingSectionLayout as LinearLayout, null)
        ViewUtils.setEnabledState(addressView.binding.shippingAddressView as AddressView, !isChecked)
        val theme = theme
        if (!isChecked) {
            // With no theme or no saveButton, the track keeps whatever tint it already had.
            if (theme == null) return
            if (theme.saveButton == null) return
            // Grey track while the separate shipping form is shown
            (addressView.binding.shippingSwitch as Switch).trackTintList = ColorStateList.valueOf(-7829368)
            return
        }
        if (theme == null) return
        val saveButton = theme.saveButton ?: return
        (addressView.binding.shippingSwitch as Switch).trackTintList = ColorStateList.valueOf(p_2.i1(saveButton.backgroundColor))
    }
}
