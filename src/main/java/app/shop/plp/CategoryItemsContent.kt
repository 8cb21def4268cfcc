/*
 * Draws the grid entry at one index. It draws the category through p_2.Y with a click action bound
 * to that category. Then, when showSeparator accepts the index and the list theme has a
 * cellSpacing, it calls a_2.d with a modifier of that width in dp.
 */
package app.shop.plp

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import app.ui.components.CategoryClickAction
import app.functional.QuadFunction
import app.ui.screens.n_2
import kotlin.jvm.internal.p_2
import app.compose.j_2
import app.compose.z_2

class CategoryItemsContent(
  private val categories: List<Category>,
  private val modifier: Modifier,
  private val labelTheme: LabelTheme?,
  private val listTheme: ListTheme?,
  private val separatorTheme: ListSeparatorTheme?,
  private val showSeparator: Function1<Int, Boolean>,
  private val onClick: Function1<Category, Unit>,
) : QuadFunction<n_2, Int, j_2, Int, Unit> {
  override fun invoke(
    items: n_2,
    index: Int,
    composer: j_2,
    changed: Int,
  ) {
    var dirty = changed
    if ((changed and 0xe) == 0) {
      // Bits for items (mask 0xe) come from g(items), giving 4 or 2. Bits for index (mask 0x70)
      // come from e(index), giving 32 or 16.
      dirty = (if ((composer as z_2).g(items)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
      dirty = dirty or (if ((composer as z_2).e(index)) 32 else 16)
    }
    // When the bits under mask 0x2db equal 146 and I() is true, e0() runs and nothing is drawn.
    if ((dirty and 0x2db) == 146 && (composer as z_2).I()) {
      (composer as z_2).e0()
      return
    }
    // This throws if index is out of range. CategoryGridBuilder sets the entry count from this
    // same list, so indexes stay within it.
    val category = categories[index]
    p_2.Y(modifier.fillMaxWidth(), category, labelTheme, listTheme, separatorTheme,
            CategoryClickAction(onClick, category, 1), composer, 37440, 0)
    if (showSeparator(index)) {
      // A null list theme or a null cellSpacing skips the call even when showSeparator is true. A
      // cellSpacing of 8 gives an 8 dp width.
      listTheme?.cellSpacing?.let { a_2.d(Modifier.width(it.dp), composer, 0) }
    }
  }
}
