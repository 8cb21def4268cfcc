/*
 * Dialog form of the filter screen: it reads category id and query from its arguments, initializes
 * a FilterViewModel with them and shows only Compose content, without the spacer the sheet adds.
 * It reports the screen name "filters" and always says it is available.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.bloglist.ViewModelOwnerLambda
import app.category2.FragmentArgumentProvider
import app.category2.ViewModelStoreProvider
import app.di.InfoConfigRepository2
import app.navigation.AvailabilityCheck
import app.product2.VennConfig
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import delegates.LazyFactory
import viewmodels.ViewFinder

class FilterScreenFragment : BaseHiltDialogFragment(), AvailabilityCheck {
    private val categoryId by LazyFactory.create(FragmentArgumentProvider<String>(this, "CATEGORY_ID", null, 3))
    private val query by LazyFactory.create(FragmentArgumentProvider<String>(this, "QUERY", null, 4))
    val viewModel: FilterViewModel by androidx.fragment.app.n1_2(this, 12).let { owner ->
        ViewFinder.createViewModelLazy(this, FilterViewModel::class, ViewModelStoreProvider(owner, 2), ViewModelOwnerLambda(owner, this, 18))
    }
    /**
     * Read in onCreate and cast to InfoConfigRepository2, so it must be set before then and must
     * be that type.
     */
    lateinit var vennConfig: VennConfig

    companion object {
        const val REQUEST_CODE: Int = 0
    }
    override val screenName: String?
        get() = "filters"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is true only when neither a sort nor a filter button is themed, and a null
        // productListTheme or buttons counts as absent.
        viewModel.initialize(categoryId, query, (vennConfig as InfoConfigRepository2).getTheme().productListTheme?.buttons?.sort == null && (vennConfig as InfoConfigRepository2).getTheme().productListTheme?.buttons?.filter == null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                ComposeContent()
            }
        }

        return composeView
    }

    override fun isAvailable(): Boolean {
        return true
    }
}
