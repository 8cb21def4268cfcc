package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

/**
 * The view binding of view_phone_number (PhoneNumberView): DynamicViewBinding's slots in their
 * order, typed as the layout holds them: the country picker, the number field and its layout.
 */
class PhoneNumberBinding(
    val group: LinearLayout,
    val primaryView: CountryCodePicker,
    val trailingView: TextInputEditText,
    val secondaryView: TextInputLayout,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = group
}
