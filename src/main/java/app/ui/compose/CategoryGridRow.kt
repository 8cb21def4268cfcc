package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import kotlin.jvm.internal.p_2

/**
 * One row of a themed category grid: the categories of [group] side by side in equal widths, each a
 * [CategoryRow] cell on [cellModifier]; tapping one runs [onClick] with it. A vertical separator
 * line follows each cell for which [isNotLast] holds, when [separatorTheme] gives it a width.
 */
@Composable
fun CategoryGridRow(
    modifier: Modifier,
    cellModifier: Modifier,
    group: List<Category>,
    listTheme: ListTheme?,
    labelTheme: LabelTheme?,
    onClick: (Category) -> Unit,
    separatorTheme: ListSeparatorTheme?,
    isNotLast: (Int) -> Boolean,
) {
    Row(modifier.height(IntrinsicSize.Min)) {
        group.forEachIndexed { index, category ->
            CategoryRow(cellModifier.weight(1f), category, labelTheme, listTheme, null) { onClick(category) }
            if (separatorTheme != null && separatorTheme.width > 0 && isNotLast(index)) {
                Box(Modifier.fillMaxHeight().width(separatorTheme.width.dp).background(Color(p_2.i1(separatorTheme.color))))
            }
        }
    }
}
