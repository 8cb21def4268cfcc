/*
 * Holds typed references to the business registration form's views, so a fragment can use them
 * without looking each one up again. The companion's bind finds each child under the given root
 * once, in the constructor's parameter order, and wraps them together with that root. If the
 * layout lacks any id, bind throws instead of returning a partly filled binding.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.kaiia.R
import com.dorravex.ui.views.VennButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of fragment_business_registration, the business registration form. */
class FragmentBusinessRegistrationBinding(
    val rootView: View,
    val toolbar: Toolbar,
    val businessNameEditText: TextInputEditText,
    val businessNameInputLayout: TextInputLayout,
    val businessTypeEditText: TextInputEditText,
    val businessTypeInputLayout: TextInputLayout,
    val tradeLicenseEditText: TextInputEditText,
    val tradeLicenseInputLayout: TextInputLayout,
    val vatNumberEditText: TextInputEditText,
    val vatNumberInputLayout: TextInputLayout,
    val branchLocationEditText: TextInputEditText,
    val branchLocationInputLayout: TextInputLayout,
    val phoneNumberView: PhoneNumberView,
    val submitButton: VennButton,
) : ViewBinding {
    /**
     * Returns the view that bind was given, not a child it looked up, so the caller must pass the
     * layout's own root.
     */
    override fun getRoot(): View = rootView

    companion object {
        /** Fails, as generated bindings do, when the layout lacks one of the views. */
        @JvmStatic
        fun bind(view: View): FragmentBusinessRegistrationBinding {
            // Each lookup searches the root's descendants by id and throws at the first one it
            // cannot find. The message carries the id's resource name, so the failure says which
            // view is absent.
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The argument order must match the constructor's, with each edit text before its
            // input layout. Swapping two ids of the same type would still compile but would bind
            // the wrong views.
            return FragmentBusinessRegistrationBinding(
                view, child(R.id.toolbar),
                child(R.id.businessNameEditText), child(R.id.businessNameInputLayout),
                child(R.id.businessTypeEditText), child(R.id.businessTypeInputLayout),
                child(R.id.tradeLicenseEditText), child(R.id.tradeLicenseInputLayout),
                child(R.id.vatNumberEditText), child(R.id.vatNumberInputLayout),
                child(R.id.branchLocationEditText), child(R.id.branchLocationInputLayout),
                child(R.id.phoneNumberView), child(R.id.submitButton),
            )
        }
    }
}
