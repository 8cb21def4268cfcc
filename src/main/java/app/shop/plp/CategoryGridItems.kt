/*
 * Draws one group of categories as a full-width block between 10 and 200 dp high, passing the
 * list, label and separator themes and the click handler to p_2.K0. After every group except the
 * last one in items, it calls p_2.L0 with the list theme.
 */
package app.shop.plp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import kotlin.jvm.functions.Function4 as QuadFunction
import kotlin.jvm.internal.p_2
import app.compose.j_2

class CategoryGridItems(
  private val layoutStyle: Int,
  private val labelTheme: LabelTheme?,
  private val listTheme: ListTheme?,
  private val onClick: Function1<Category, Unit>,
  private val separatorTheme: ListSeparatorTheme?,
  private val flags: Int,
  private val items: ArrayList<*>,
) : QuadFunction<Int, List<Category>, j_2, Int, Unit> {
  override fun invoke(
    index: Int,
    group: List<Category>,
    composer: j_2,
    changed: Int,
  ) {
    val companion = Modifier
    val modifier = companion.fillMaxWidth(1.0f).heightIn(10.dp, 200.dp)
    // The label theme is passed only for the first group, and only when layoutStyle is 1. For
    // example, index 2, or style 0, passes null.
    val theme = if (index == 0 && layoutStyle == 1) labelTheme else null
    // The predicate is true for every position except the group's last; for a group of 3 it gives
    // true, true, false.
    p_2.K0(modifier, companion, group, listTheme, theme,
            onClick, separatorTheme, { it != group.size - 1 }, composer, flags shl 3 and 0x70000 or 0x209236, 0)
    // The check compares index with items.size rather than group.size, so items decides which
    // group counts as last.
    if (index != items.size - 1) p_2.L0(listTheme, composer, 8)
  }
}
