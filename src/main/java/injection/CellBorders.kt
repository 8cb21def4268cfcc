package injection

import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListCellTheme

/** The border of a list cell in its [selected] or unselected state; the cell's own when that state sets none. */
fun borderStyle(theme: ListCellTheme, selected: Boolean): BorderStyle =
    (if (selected) theme.selected else theme.unselected)?.borderStyle ?: theme.borderStyle

/** [modifier] outlined in [style] ([ViewUtils.withBorder]). */
fun withBorder(modifier: Modifier, style: BorderStyle?): Modifier = ViewUtils.withBorder(modifier, style)
