/*
 * Stores the arguments of one of three composable renders and runs it when invoked with a
 * composer. The kind picks the target, and the four generic slots are cast back to that target's
 * parameter types. The changed flags are forwarded with the lowest bit set.
 */
package app.bloglist

import androidx.compose.runtime.Composer
import app.filter.FilterRowState
import app.navigation.ToolbarState
import app.paging.PagingItems
import app.ui.modifier.UiModifier
import app.ui.rows.RowComposables
import com.dorravex.model.theme.blog.BlogTheme

/**
 * Composable content lambda; [kind] selects the composable it renders.
 *
 * kind 0 — blog page   kind 1 — modifier-based row   otherwise — filter row
 */
class ActionLambda(
    private val receiver: Any?,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Any?, Int, Unit> {

    /**
     * This is the only constructor that yields kind 2. It puts the toolbar state in first and the
     * click callback in second, which matches the casts in the filter-row branch.
     */
    constructor(
        state: FilterRowState,
        toolbarState: ToolbarState,
        flag: Boolean,
        onClick: Function0<*>,
        changed: Int,
    ) : this(state, flag, toolbarState, onClick, changed, 2)

    override fun invoke(p1: Any?, p2: Int): Unit {
        val composer = p1 as Composer
        when (kind) {
            0 -> (receiver as BlogListFragment).renderBlogPage(flag, first as PagingItems, second as BlogTheme, composer, changed or 1)
            1 -> kotlin.jvm.internal.p_2.Q(receiver as UiModifier, flag, first as Function0<*>, second as Function0<*>, composer, changed or 1)
            else -> RowComposables.renderFilterRow(receiver as FilterRowState, first as ToolbarState, flag, second as Function0<*>, composer, changed or 1)
        }
    }
}
