package app.category2

import android.view.View
import app.ui.binding.AddressFormBinding

/** The search bar's logo (logoImageView), in AddressFormBinding's variant-1 actionView slot. */
internal val AddressFormBinding.logoImageView: View get() = actionView
