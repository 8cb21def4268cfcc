package app.ui.binding

import android.view.View

// The names the injected views and sheets read the shared binding's slots by. Side bar button,
// expandable row, variant selector and toolbar buttons: the three tag slots. Quantity picker
// (variant 6): the picker in the component slot, back, done and title in the tag slots.

val ProductCornerBinding.newProductTag: View
    get() = newProductCornerTag

val ProductCornerBinding.onSaleTag: View
    get() = onSaleCornerTag

val ProductCornerBinding.outOfStockTag: View
    get() = outOfStockCornerTag

val ProductCornerBinding.numberPicker: View
    get() = component

val ProductCornerBinding.tvBack: View
    get() = newProductCornerTag

val ProductCornerBinding.tvDone: View
    get() = onSaleCornerTag

val ProductCornerBinding.tvTitle: View
    get() = outOfStockCornerTag

/** The binding's root view, of the type its variant gives (a frame for variants 5 and 7). */
fun ProductCornerBinding.asFrameLayout(): View = root
