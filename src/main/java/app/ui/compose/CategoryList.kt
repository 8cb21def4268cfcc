package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.ThemedLabel
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import kotlin.jvm.internal.p_2

/**
 * The categories of a themed list, one [CategoryRow] each (in [labelTheme], else the list cell's
 * label); [separatorTheme] (else the list's separator) stands between two rows. Tapping a row runs
 * [onCategoryClick] with its category.
 */
@Composable
fun CategoryList(
    modifier: Modifier,
    listTheme: ListTheme?,
    labelTheme: LabelTheme?,
    categories: List<Category>,
    onCategoryClick: (Category) -> Unit,
    separatorTheme: ListSeparatorTheme?,
) {
    Column(modifier) {
        categories.forEachIndexed { index, category ->
            CategoryRow(
                Modifier, category, labelTheme, listTheme,
                if (index < categories.lastIndex) separatorTheme ?: listTheme?.separator else null,
                onClick = { onCategoryClick(category) },
            )
        }
    }
}

/**
 * One category of the shop's category list that opens in place: its name in the cell theme of its
 * state ([ListCellTheme.selected] while it is the open one, [ListCellTheme.unselected] while another
 * is, [ListCellTheme.noSelection] while none is; else the cell theme itself). Tapping it runs
 * [onToggle]; while it is [selected], its [children] show below it in the cell's expandable list.
 */
@Composable
fun ExpandableCategoryCell(
    modifier: Modifier,
    cellTheme: ListCellTheme?,
    separatorTheme: ListSeparatorTheme?,
    category: Category?,
    children: List<Category>,
    selected: Category?,
    onCategoryClick: (Category) -> Unit,
    onToggle: () -> Unit,
) {
    val open = category != null && category == selected
    val theme = when {
        selected == null -> cellTheme?.noSelection
        open -> cellTheme?.selected
        else -> cellTheme?.unselected
    } ?: cellTheme
    val padding = theme?.padding
    Column(modifier) {
        Box(
            Modifier.fillMaxWidth()
                .background(Color(p_2.i1(theme?.backgroundColor ?: "#00FFFFFF")))
                .clickable(onClick = onToggle)
                .padding(
                    (padding?.left ?: 0).dp, (padding?.top ?: 0).dp,
                    (padding?.right ?: 0).dp, (padding?.bottom ?: 0).dp,
                )
        ) {
            ThemedLabel(text = category?.name ?: "", labelTheme = theme?.label)
        }
        AnimatedVisibility(visible = open && children.isNotEmpty()) {
            CategoryList(p_2.o2(Modifier, cellTheme?.padding), cellTheme?.expandableList, null, children, onCategoryClick, separatorTheme)
        }
        if (separatorTheme != null && separatorTheme.width > 0) {
            val separatorPadding = separatorTheme.padding
            Box(
                Modifier.padding(
                    separatorPadding.left.dp, separatorPadding.top.dp,
                    separatorPadding.right.dp, separatorPadding.bottom.dp,
                ).fillMaxWidth().height(separatorTheme.width.dp).background(Color(p_2.i1(separatorTheme.color)))
            )
        }
    }
}
