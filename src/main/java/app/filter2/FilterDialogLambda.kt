/*
 * Dispatches on caseId between three jobs of the filter dialog: handling a picked filter value,
 * rendering the filter screen, and wrapping that screen in the app theme.
 */
package app.filter2

import androidx.compose.runtime.Composer
import app.compose.ComposableLambdas
import app.filters.state.FilterGroupState
import app.filters.state.FilterGroupValueState
import app.filters.ui.FilterScreen

class FilterDialogLambda(private val dialog: FilterDialogFragment, private val caseId: Int) : Function2<Any, Any, Unit> {
    override fun invoke(composer: Any, changed: Any) {
        when (caseId) {
            // The choice is recorded and applied before dismiss, so the view model already holds
            // the new filters when the dialog closes.
            0 -> {
                val filterGroupState: FilterGroupState = composer as FilterGroupState
                val type: FilterGroupValueState = changed as FilterGroupValueState
                dialog.getFilterViewModel().selectFilterType(filterGroupState, type)
                dialog.getFilterViewModel().applyFilters()
                dialog.dismiss()
            }
            1 -> this.renderContent(composer as Composer, (changed as Number).toInt())
            else -> {
                val c: Composer = composer as Composer
                val i: Int = (changed as Number).toInt()
                // Masking with 0xb keeps the bits that decide skipping; a result of 2 with a
                // skipping composer means nothing changed, so changed = 2 skips and changed = 3
                // composes.
                if ((i and 0xb) == 2 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    ComposableLambdas.appTheme(dialog.vennConfig, null, ComposableLambdas.composableLambda(c, -1491650449, FilterDialogLambda(dialog, 1)), c, 392, 2)
                }
            }
        }
    }

    private fun renderContent(composer: Composer, changed: Int) {
        if (((changed and 0xb) != 2 || !composer.skipping)) {
            // Case 0 of this class becomes the selection handler, and case 0 of
            // FilterDialogActivityLambda becomes the dismiss action.
            FilterScreen.render(dialog.getFilterViewModel(), FilterDialogLambda(dialog, 0), FilterDialogActivityLambda(dialog, 0), composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
