/*
 * Holds the address form's text fields, input layouts and country picker, which bind resolves from
 * an inflated view_address root. Only the emirate field also gets a PickedValue wrapper, made when
 * the binding is built.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dorravex.kaiia.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

/** The views of view_address, the address form of AddressView. */
class AddressViewBinding(
    val rootView: LinearLayout,
    val addressLine1EditText: TextInputEditText,
    val addressLine1InputLayout: TextInputLayout,
    val addressLine2EditText: TextInputEditText,
    val addressLine2InputLayout: TextInputLayout,
    val cityEditText: TextInputEditText,
    val cityInputLayout: TextInputLayout,
    val countryEditText: TextInputEditText,
    val countryInputLayout: TextInputLayout,
    val countryPicker: CountryCodePicker,
    val countyEditText: TextInputEditText,
    val countyInputLayout: TextInputLayout,
    val emirateEditText: TextInputEditText,
    val emirateInputLayout: TextInputLayout,
    val postcodeEditText: TextInputEditText,
    val postcodeInputLayout: TextInputLayout,
) : ViewBinding {
    /**
     * The root is the view passed to bind, cast to LinearLayout there.
     */
    override fun getRoot(): View = rootView

    /** The picked emirate as the form's picker actions hold it: setValue(null) clears it. */
    val addressField = PickedValue(emirateEditText)

    /** A value the form picks from a list and shows in [field]. */
    class PickedValue(private val field: TextInputEditText) {
        // Writes into the shown field itself, so the field's text is where the picked value lives.
        fun setValue(value: String?) = field.setText(value)
    }

    /**
     * Offers bind only, so callers inflate view_address themselves and pass its root.
     */
    companion object {
        /** Fails, as generated bindings do, when the layout lacks one of the views. */
        @JvmStatic
        fun bind(view: View): AddressViewBinding {
            // Searches the root's children and their descendants, not the root itself. A missing
            // id throws with its resource name. A view of another type fails the cast where it is
            // passed to the constructor.
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The ids follow the constructor's order. Swapping two entries of the same type still
            // compiles but binds the wrong field.
            return AddressViewBinding(
                view as LinearLayout,
                child(R.id.addressLine1EditText), child(R.id.addressLine1InputLayout),
                child(R.id.addressLine2EditText), child(R.id.addressLine2InputLayout),
                child(R.id.cityEditText), child(R.id.cityInputLayout),
                child(R.id.countryEditText), child(R.id.countryInputLayout),
                child(R.id.countryPicker),
                child(R.id.countyEditText), child(R.id.countyInputLayout),
                child(R.id.emirateEditText), child(R.id.emirateInputLayout),
                child(R.id.postcodeEditText), child(R.id.postcodeInputLayout),
            )
        }
    }
}
