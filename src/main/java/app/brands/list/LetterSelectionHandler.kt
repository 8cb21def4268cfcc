/*
 * Handles three list callbacks, chosen by type. Type 0 scrolls the visible brand page to a
 * letter's section header. Type 1 sends a brand's id to the router call. Any other type sends a
 * raw string id to the same call.
 */
package app.brands.list

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.presentation.brands.BrandState

class LetterSelectionHandler(
    val owner: BrandsV2Fragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val selectedLetter = p1 as String
                val pager = owner.binding.contentPager
                // The current page is found by the pager item index. If that view is not a
                // RecyclerView, nothing scrolls.
                val page = (pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(
                    owner.binding.fragmentBrandsViewPager.currentItem,
                )
                val recyclerView = page as? RecyclerView
                if (recyclerView != null) {
                    // This cast throws unless the page adapter is a ListAdapter.
                    val currentList = (recyclerView.adapter as ListAdapter<*, *>).currentList
                    // Jump to the section header that matches the selected letter.
                    val position =
                        currentList.indexOfFirst {
                            // The match is case-sensitive, so "B" finds section "B" but not "b".
                            // With no match, indexOfFirst gives -1, which becomes null, and the
                            // list stays where it is.
                            it is SectionItem && it.text.equals(selectedLetter, false)
                        }.takeIf { it != -1 }
                    position?.let { index ->
                        recyclerView.scrollToPosition(index)
                    }
                }
            }

            1 -> {
                val brandState = p1 as BrandState
                // Same router call as the last branch, but the id comes from the BrandState.
                kotlin.jvm.internal.p_2.S1(owner.router, brandState.id, null, 6)
            }

            else -> kotlin.jvm.internal.p_2.S1(owner.router, p1 as String, null, 6)
        }
        return Unit
    }
}
