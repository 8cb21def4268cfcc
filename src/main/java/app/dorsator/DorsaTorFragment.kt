/*
 * Builds the fragment's view as a vertical LinearLayout with a transparent 15 dp spacer on top and
 * a ComposeView below it, which renders the tabbed screen starting at the tab read from the
 * arguments. The compose content reads the injected vennConfig and buttonLinker from this
 * fragment. Injection must therefore finish before onCreateView runs.
 */
package app.dorsator

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.navigation.DimensionUtils
import app.product2.ButtonLinker
import app.product2.VennConfig
import injection.ViewUtils
import javax.inject.Inject

class DorsaTorFragment : HiltFragmentA() {
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context0: Context = requireContext()
            val context1 = android.widget.LinearLayout(context0)
            context1.orientation = android.widget.LinearLayout.VERTICAL

            // Transparent spacer above the compose content
            val viewE0: View = View(requireContext())
            viewE0.setBackgroundColor(Color.TRANSPARENT)
            // The height is converted from dp to pixels first, so the gap scales with screen
            // density.
            ViewUtils.setViewHeight(DimensionUtils.dpToPx(15), viewE0)
            context1.addView(viewE0)

        val context: Context = requireContext()
            // A missing argument, or one that is not a Tab2, falls back to Tab2.Basket.
            val selectedTab: Tab2 = (getArguments()?.getSerializable("selectedTab")) as? Tab2 ?: Tab2.Basket
            val viewC: ComposeView = ComposeView(context)
            // Variant 1 wraps the screen in the title and body style providers before drawing it.
            viewC.setContent { VennContentLambda(1, this@DorsaTorFragment, selectedTab).Content() }
        context1.addView(viewC)

        return context1
    }

    /**
     * Both flags are true for every instance, whatever the arguments say.
     */
    override fun isExpandedOnOpen(): Boolean = true

    override fun isSkipCollapsed(): Boolean = true
}
