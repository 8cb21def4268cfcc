/*
 * Draws the blog list sheet inside the theme built from the fragment's vennConfig. The filter bar
 * reads the shared view model's state and sends category picks back to it. Close dismisses the
 * fragment.
 */
package app.injection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import compose.VennTheme

@Composable
fun BlogListFragment.BlogListContent() {
    VennTheme(vennConfig = vennConfig) { BlogListFilters() }
}

@Composable
private fun BlogListFragment.BlogListFilters() {
    val vm = viewModel
    // collectAsState recomposes the filter bar each time the state flow emits.
    val state by vm.stateFlow.collectAsState()
    BlogListFilterBar(
        isLoading = state.isLoading,
        selectedBlogCategory = state.selectedBlogCategory,
        blogCategories = state.blogCategories,
        onCategorySelected = { viewModel.selectCategory(it) },
        onClosePressed = { dismiss() }
    )
}
