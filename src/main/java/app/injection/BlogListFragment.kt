/*
 * Hosts the blog list filters in a ComposeView. The view model is created with the activity as its
 * owner, so this fragment shares state with anything else that uses the same activity-owned
 * instance.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.product2.VennConfig
import com.dorravex.android.feature.blogs.blogList.BlogListViewModel

class BlogListFragment : HiltInjectedFragment() {

    val viewModel by viewModels<BlogListViewModel>(ownerProducer = { requireActivity() })

    /**
     * This must be assigned before the content composes, because BlogListContent reads it. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vennConfig: VennConfig

    override fun isSkipCollapsed(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { BlogListContent() }
    }

    override fun isExpandedOnOpen(): Boolean
        = false
}
