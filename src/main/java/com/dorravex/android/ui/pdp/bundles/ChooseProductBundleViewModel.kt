/*
 * Holds a single ColorPickerViewState for the view model's whole lifetime.
 */
package com.dorravex.android.ui.pdp.bundles

import androidx.lifecycle.ViewModel
import app.product4.ColorPickerViewState

class ChooseProductBundleViewModel : ViewModel() {

    val state = ColorPickerViewState()
}
