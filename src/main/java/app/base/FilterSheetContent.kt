package app.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.filters.state.FilterGroupState
import app.filters.state.FilterGroupValueState
import app.filters.ui.FilterScreen
import compose.VennTheme

/**
 * The filter sheet's content as FilterFragment draws it: the filter screen over the fragment's view
 * model in the app's theme. A picked value is selected, then applied with the sheet closed
 * (FilterSheetAction 0); the close row dismisses the sheet (FilterSheetAction 2).
 */
@Composable
internal fun FilterFragment.ComposeContent() = VennTheme(vennConfig) {
    FilterScreen.render(viewModel, { group, value ->
        viewModel.selectFilterType(group as FilterGroupState, value as FilterGroupValueState)
        FilterSheetAction(this, 0)()
    }, { FilterSheetAction(this, 2)() ?: Unit }, currentComposer, 8)
}
