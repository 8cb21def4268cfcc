/*
 * Runs one of four screen actions on click: leave the screen, open the filter sheet in the child
 * fragment manager, flip the sort order and refilter, or return the hosting activity.
 */
package app.bloglist

import app.injection.BlogListFragment as BlogFilterFragment
import com.dorravex.android.feature.blogs.blogList.BlogListViewModel
import com.dorravex.model.api.blog.SortOrder
import kotlinx.coroutines.flow.update

/**
 * Click actions of the blog list screen, selected by [kind].
 *
 * kind 0 — back   kind 1 — open filter   kind 2 — toggle sort order
 * otherwise — hosting activity
 */
class FilterClickAction(
    private val owner: BlogListFragment,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> owner.parentFragmentManager.popBackStack()
        1 -> {
            BlogFilterFragment().show(owner.childFragmentManager, "filter_blog_fragment")
        }
        2 -> {
            val vm: BlogListViewModel = owner.viewModel
            vm.state.update {
                // Ascending becomes descending, and any other value becomes ascending.
                it.copy(
                    selectedSortOrder = if (it.selectedSortOrder == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC,
                )
            }

            // The refilter reads stateFlow after the update and passes the selected category's
            // tag, id and title. With no category selected, all three are null and isAll is false.
            vm.stateFlow.value.let { state ->
                val blogCategory = state.selectedBlogCategory
                // The match ignores case, so a type of ALL or all gives true.
                val isAll = blogCategory?.type?.lowercase() == "All".lowercase()
                vm.filterBlogs(
                    blogCategory?.tag,
                    blogCategory?.categoryId,
                    blogCategory?.title,
                    isAll,
                )
            }

            Unit
        }
        else -> owner.requireActivity()
    }
}
