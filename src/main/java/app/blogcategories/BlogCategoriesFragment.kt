/*
 * Shows the blog categories screen as Compose content inside a Hilt-injected fragment.
 * onCreateView starts the render with contentId 1, which wraps it in VennStyle, and the inner pass
 * then reads this fragment's view model and injected members.
 */
package app.blogcategories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.product2.ButtonLinker
import app.product2.VennConfig
import com.dorravex.android.feature.blogs.blogsWithCategories.BlogWithCategoriesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
public class BlogCategoriesFragment : HiltFragmentBase(), AvailabilityCheck {

    /**
     * Scoped to this fragment through viewModels(). The screen content collects its stateFlow.
     */
    internal val viewModel: BlogWithCategoriesViewModel by viewModels()

    /**
     * Read once, on first access. A missing arguments bundle, a missing key or a non-Boolean value
     * all give false.
     */
    internal val isHomepageBlogStyle: Boolean by lazy {
        arguments?.get("IS_HOMEPAGE_BLOG_STYLE") as? Boolean ?: false
    }

    @Inject
    public lateinit var buttonLinker: ButtonLinker

    @Inject
    public lateinit var vennConfig: VennConfig

    @Inject
    public lateinit var router: Router

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Id 1 takes the else branch of renderContent, so styling is applied before the id 0
            // pass draws the screen.
            setContent { BlogCategoriesScreenContent(this@BlogCategoriesFragment, 1).renderContent() }
        }
    }

    override fun getScreenName(): String {
        return "blogs_categories"
    }

    override fun isAvailable(): Boolean = false

}
