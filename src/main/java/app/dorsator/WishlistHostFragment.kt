/*
 * Returns a single ComposeView that shows the tabbed screen, starting at the tab read from the
 * arguments and wrapped in style providers. WishlistContentLambda reads the injected navigator,
 * config and link handler from this fragment. They must therefore be injected before the view is
 * created.
 */
package app.dorsator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.product2.ButtonLinker
import app.product2.VennConfig
import javax.inject.Inject

class WishlistHostFragment : HiltFragmentB(), AvailabilityCheck {
    @Inject
    lateinit var navigator: Router

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context: Context = requireContext()
            // A missing argument, or one that is not a Tab2, falls back to Tab2.Basket.
            val selectedTab: Tab2 = (getArguments()?.getSerializable("selectedTab")) as? Tab2 ?: Tab2.Basket
            val viewC: ComposeView = ComposeView(context)
            viewC.setContent { WishlistContentLambda(1, this@WishlistHostFragment, selectedTab).Content() }
        return viewC
    }

    /**
     * Mirrors the HIDE_NAV_BAR argument: true only when it is set to true, and false when it is
     * absent or there are no arguments.
     */
    override fun isAvailable(): Boolean
    {
        val value0 = getArguments()?.getBoolean("HIDE_NAV_BAR", false) ?: false
            return value0
    }

    override fun getScreenName(): String = "basket_wishlist"
}
