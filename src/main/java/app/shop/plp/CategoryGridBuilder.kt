/*
 * Adds one grid entry per category to the given grid scope through j_2.p2. Keys come from
 * ListItemLambda over CategoryKeyFunction, so each position is keyed by its index. Item content
 * comes from a single CategoryItemsContent that holds the same list, themes, separator predicate
 * and click handler.
 */
package app.shop.plp

import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import app.ui.screens.j_2
import app.ui.screens.z_2
import compose.ListItemLambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambdaInstance

class CategoryGridBuilder(
  private val categories: List<Category>,
  private val modifier: Modifier,
  private val labelTheme: LabelTheme?,
  private val listTheme: ListTheme?,
  private val separatorTheme: ListSeparatorTheme?,
  private val showSeparator: Function1<Int, Boolean>,
  private val onClick: Function1<Category, Unit>,
) : Function1<z_2, Unit> {
  /**
   * The count and the content both use the same categories list. The fourth argument indexes
   * categories[it] and always yields null.
   */
  override fun invoke(lazyGridScope: z_2) {
    (lazyGridScope as j_2).p2(
        categories.size,
        ListItemLambda(4, categories, CategoryKeyFunction),
        null,
        { categories[it]; null },
        composableLambdaInstance(1229287273, true, CategoryItemsContent(categories, modifier, labelTheme, listTheme, separatorTheme,
                showSeparator, onClick)),
    )
  }
}
