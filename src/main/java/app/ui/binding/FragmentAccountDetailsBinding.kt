/*
 * Holds the account details screen's form views as constructor properties. Nothing here inflates
 * or looks views up, so the caller passes each one. The two buttons are the VennButton view class,
 * not the Compose function of that name.
 */
package app.ui.binding

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.ui.views.VennButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The views of fragment_account_details that the account details screen reads. */
class FragmentAccountDetailsBinding(
    val rootView: ConstraintLayout,
    val appBarLayout: AppBarLayout,
    val emailAddressEditText: TextInputEditText,
    val emailAddressInputLayout: TextInputLayout,
    val firstNameEditText: TextInputEditText,
    val firstNameInputLayout: TextInputLayout,
    val lastNameEditText: TextInputEditText,
    val lastNameInputLayout: TextInputLayout,
    val phoneNumberView: PhoneNumberView,
    val resetPasswordButton: VennButton,
    val saveButton: VennButton,
    val scrollView: ScrollView,
    val toolbar: Toolbar,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout root passed first, typed as a plain View.
     */
    override fun getRoot(): View = rootView
}
