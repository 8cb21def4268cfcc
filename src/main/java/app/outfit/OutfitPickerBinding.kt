package app.outfit

import android.widget.LinearLayout
import app.ui.binding.AddressViewBinding

/** The outfit picker's container of product cards (outfitPickerProductsContainerLayout). */
internal val AddressViewBinding.productsContainer: LinearLayout
    get() = outfitPickerProductsContainerLayout
