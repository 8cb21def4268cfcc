/*
 * Hosts a Compose screen that draws StoryPageContent from two fragment-scoped view models. It
 * reports its screen name as "Occasions" and always reports itself unavailable through
 * AvailabilityCheck.
 */
package app.product3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.product.cell3.ProductCellFactory
import app.product2.AppConfig
import app.productlist.BasketProductActions
import com.dorravex.android.ui.occasions.OccasionsViewModel
import com.dorravex.android.ui.pdp.story.StoryViewModel

class OccasionsFragment :
    BaseFragment(),
    AvailabilityCheck {

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    internal val occasionsViewModel: OccasionsViewModel by viewModels()

    /**
     * Must be assigned before any read, because reading an unassigned lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storyNavigator: BasketProductActions

    lateinit var screenRouter: AppConfig

    lateinit var eventHandler: Router

    lateinit var analyticsTracker: ProductCellFactory

    internal val storyViewModel: StoryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Each call builds a new ComposeView with the fragment's context, and the content is drawn
        // from whatever state the view models hold.
        return ComposeView(requireContext()).apply {
            setContent {
                StoryPageContent(
                    occasionsViewModel = occasionsViewModel,
                    storyViewModel = storyViewModel,
                )
            }
        }
    }

    override fun getScreenName(): String {
        return "Occasions"
    }

    /**
     * Always false, whatever the view model state is.
     */
    override fun isAvailable(): Boolean {
        return false
    }
}
