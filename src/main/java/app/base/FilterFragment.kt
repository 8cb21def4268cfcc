/*
 * Bottom-sheet host for the filter UI: it reads a category id and search query from its arguments,
 * passes them to a FilterViewModel and renders Compose content below a transparent gap. The
 * sheet's buttons reach the same model through FilterSheetAction, and another variant of that
 * class supplies the owner used to obtain it.
 */
package app.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import app.bloglist.ViewModelOwnerLambda
import app.category2.FragmentArgumentProvider
import app.category2.ViewModelStoreProvider
import app.di.InfoConfigRepository2
import app.navigation.DimensionUtils
import app.product2.VennConfig
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import delegates.LazyFactory
import injection.ViewUtils
import viewmodels.ViewFinder

class FilterFragment : BaseHiltFragment() {
    val hasBackButton: Boolean = true
    val hasCloseButton: Boolean = true
    private val categoryId by LazyFactory.create(FragmentArgumentProvider<String?>(this, "CATEGORY_ID", null, 1))
    private val query by LazyFactory.create(FragmentArgumentProvider<String?>(this, "QUERY", null, 2))
    // The owner producer is the action variant that returns the hosting activity.
    val viewModel: FilterViewModel by FilterSheetAction(this, 3).let { owner ->
        ViewFinder.createViewModelLazy(this, FilterViewModel::class, ViewModelStoreProvider(owner, 1), ViewModelOwnerLambda(owner, this, 17))
    }
    /**
     * Must be set before onCreate, because it is read there and cast to InfoConfigRepository2; any
     * other implementation throws ClassCastException.
     */
    lateinit var vennConfig: VennConfig

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last flag is true only when the theme has neither a sort nor a filter button, and a
        // null productListTheme or buttons counts as absent; this first access to viewModel also
        // creates the lazy model.
        viewModel.initialize(categoryId, query, (vennConfig as InfoConfigRepository2).getTheme().productListTheme?.buttons?.sort == null && (vennConfig as InfoConfigRepository2).getTheme().productListTheme?.buttons?.filter == null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This local layout shadows the container parameter; children are added in order, so the
        // 60 dp spacer sits above the Compose view.
        val container = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL}

        // Transparent spacer above the sheet content.
        val spacer = android.view.View(requireContext()).apply {
            setBackgroundColor(Color.TRANSPARENT)
            ViewUtils.setHeight(DimensionUtils.dpToPx(60), this)
        }
        container.addView(spacer)

        val composeView = ComposeView(requireContext()).apply {
            setContent {
                ComposeContent()
            }
        }
        container.addView(composeView)

        return container
    }

    /**
     * Returns hasCloseButton, which is fixed at true, so this override always answers true;
     * isExpandedOnOpen likewise always returns true through hasBackButton.
     */
    override fun isSkipCollapsed(): Boolean {
        return hasCloseButton
    }

    override fun isExpandedOnOpen(): Boolean {
        return hasBackButton
    }
}
