/*
 * Draws the filter sheet from FilterViewModel's view state. render is a static entry point that
 * runs the composable Content with a Composer and changed flags that it takes from its caller.
 * Group taps go back to the view model, which decides which group is open; value taps and the
 * close row go only to the caller's callbacks.
 */
package app.filters.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.filters.state.FilterGroupState
import app.filters.state.FilterGroupValueState
import app.filters.state.OtherFilterValue
import app.filters.state.SortOrderFilterValue
import com.dorravex.android.ui.filters.presentation.FilterViewModel

/**
 * The filter and sort sheet's content: the view model's filter groups, the selected group opened
 * to its values. Tapping a group opens it; tapping a value hands the group and the value to
 * onValuePicked; the close row calls onDismiss.
 */
object FilterScreen {

    /**
     * Lets Java call FilterScreen.render without going through INSTANCE.
     */
    @JvmStatic
    fun render(
        viewModel: FilterViewModel,
        onValuePicked: Function2<Any, Any, Unit>,
        onDismiss: Function0<Any>,
        composer: Composer,
        changed: Int,
    ) {
        // At run time a composable lambda takes a Composer and a changed-flags Int, so the cast
        // lets this non-composable method run it inside the caller's composition.
        val body: @Composable () -> Unit = { Content(viewModel, onValuePicked, onDismiss) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Content(viewModel: FilterViewModel, onValuePicked: Function2<Any, Any, Unit>, onDismiss: Function0<Any>) {
        // collectAsState recomposes Content each time viewState emits a new state.
        val state by viewModel.viewState.collectAsState()
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text("Close", Modifier.clickable { onDismiss() }.padding(vertical = 8.dp))
            // Groups appear in the order of state.filterGroups; a group whose isSelected is false
            // shows only its label.
            for (group in state.filterGroups) {
                Text(
                    group.label,
                    Modifier.fillMaxWidth().clickable { viewModel.onGroupClicked(group) }.padding(vertical = 12.dp),
                    fontWeight = FontWeight.Bold,
                )
                if (group.isSelected) {
                    for (value in group.valueStates) {
                        ValueRow(group, value, onValuePicked)
                    }
                }
            }
        }
    }

    @Composable
    private fun ValueRow(group: FilterGroupState, value: FilterGroupValueState, onValuePicked: Function2<Any, Any, Unit>) {
        Row(Modifier.fillMaxWidth().clickable { onValuePicked(group, value) }.padding(start = 16.dp, top = 8.dp, bottom = 8.dp)) {
            // Unselected rows get spaces in place of the check so their labels sit in roughly the
            // same column.
            Text(if (value.isSelected) "✓ " else "   ")
            Text(label(value))
        }
    }

    /**
     * A sort order's id becomes readable text: PRICE_LOW_TO_HIGH is lowercased, its underscores
     * turned to spaces and its first letter raised, giving "Price low to high". Any other label
     * type falls back to the value's key.
     */
    private fun label(value: FilterGroupValueState): String = when (val label = value.label) {
        is OtherFilterValue -> label.value
        is SortOrderFilterValue -> label.knownSortOrderId.value.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        else -> value.key
    }
}
