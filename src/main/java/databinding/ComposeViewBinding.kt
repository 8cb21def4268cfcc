/*
 * Inflates compose_view and resolves its app bar, button views and ComposeView into one binding.
 * inflate defers to bind, which fails on the first missing view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dorravex.kaiia.R
import com.google.android.material.appbar.AppBarLayout

/** The views of compose_view: a screen's app bar (settings and basket buttons) over the ComposeView its content goes in. */
class ComposeViewBinding(
    val rootView: LinearLayout,
    val appBarLayout: AppBarLayout,
    val appBarButtonsLayout: View,
    val settingsButtonStart: View,
    val settingsButtonEnd: View,
    val basketToolbarEndButtonView: View,
    val composeView: ComposeView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComposeViewBinding {
            // Inflates unattached so the root itself comes back; a non-null parent still supplies
            // its layout params.
            val root = inflater.inflate(R.layout.compose_view, parent, false)
            // Attaches by hand when asked; with a null parent the root stays unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** Fails, as generated bindings do, when the layout lacks one of the views. */
        @JvmStatic
        fun bind(view: View): ComposeViewBinding {
            // A miss throws naming the id; a view of another type fails the cast.
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Only the root, appBarLayout and composeView are type-checked; the other four accept
            // any view class.
            return ComposeViewBinding(
                view as LinearLayout,
                child(R.id.appBarLayout), child(R.id.appBarButtonsLayout),
                child(R.id.settingsButtonStart), child(R.id.settingsButtonEnd),
                child(R.id.basketToolbarEndButtonView), child(R.id.composeView),
            )
        }
    }
}
