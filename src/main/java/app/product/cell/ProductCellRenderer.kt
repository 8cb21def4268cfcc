/*
 * Holds every argument of a product cell call so the cell can be drawn again later from just a
 * composer and an int. render calls ProductCellComposables.productCell for variant 0 and
 * ApiResults.productCell for any other value, passing the stored arguments in the same order.
 */
package app.product.cell

import api.ApiResults
import cell.ProductCellComposables
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.functional.TriFunction
import i0.y_2
import k1.c_2
import androidx.compose.ui.Modifier
import app.prefs.ScreenOrigin
import app.compose.j_2

class ProductCellRenderer(
  private val modifier: Modifier,
  private val state: ProductState,
  private val theme: ProductCellTheme?,
  private val alignment: c_2,
  private val callbacks: ScreenOrigin,
  private val options: ProductCellOptions,
  private val content: TriFunction<y_2, j_2, Int, Unit>,
  private val changed: Int,
  private val defaults: Int,
  private val variant: Int,
) : Function2<j_2, Int, Unit> {
  /**
   * force is not read. changed always has bit 0 set by "or 1", so changed 6 becomes 7, while
   * defaults passes through unchanged.
   */
  fun render(composer: j_2, force: Int) {
    when (variant) {
      0 -> ProductCellComposables.productCell(modifier, state, theme, alignment, callbacks, options, content,
              composer, changed or 1, defaults)
      else -> ApiResults.productCell(modifier, state, theme, alignment, callbacks, options, content,
              composer, changed or 1, defaults)
    }
  }

  override fun invoke(composer: j_2, force: Int) {
    render(composer, force)
  }
}
