package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/**
 * The views of view_account_toolbar_button: its frame (the root, also the button's layout that
 * setToolbarButtonLayoutVisible shows or hides) and the account image button.
 */
class AccountToolbarButtonBinding(
    val rootView: FrameLayout,
    val accountButton: ImageView,
    val accountToolbarButtonLayout: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
