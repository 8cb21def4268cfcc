/*
 * Holds the account screen's views as constructor properties. Nothing here inflates the layout or
 * looks views up, so whoever builds it must pass every view, in parameter order.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dorravex.android.ui.common.widget.FormBoxLayout
import com.google.android.material.appbar.AppBarLayout

/** The views of fragment_account_v2 that the account screen reads. */
class AccountBinding(
    val rootView: ConstraintLayout,
    val appBarLayout: AppBarLayout,
    val appVersionTextView: TextView,
    val contactSectionBox: FormBoxLayout,
    val contactSectionLayout: LinearLayout,
    val contactSectionTitle: TextView,
    val copyrightMessageTextView: TextView,
    val customerTagMessages: LinearLayout,
    val launcherIconImageView: ImageView,
    val logoutSectionLayout: LinearLayout,
    val nameTextView: TextView,
    val profileSectionLayout: LinearLayout,
    val scrollView: ScrollView,
    val secondaryNameTextView: TextView,
    val settingsSectionBox: FormBoxLayout,
    val settingsSectionLayout: LinearLayout,
    val settingsSectionTitle: TextView,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout passed first, typed as a plain View for ViewBinding callers.
     */
    override fun getRoot(): View = rootView
}
