/*
 * Passes every stored field, in constructor order, to BasketUtils.showCategoryPicker and does not
 * read force. changed is sent with bit 0 set, so 4 becomes 5, while publicChanged passes
 * unchanged.
 */
package app.shop.plp

import androidx.fragment.app.FragmentManager
import app.basket.util.BasketUtils
import androidx.compose.ui.Modifier
import app.navigation.Router
import app.compose.j_2

// Re-runs the category screen with the arguments captured at creation
class CategoryScreen(
  private val modifier: Modifier,
  private val fragmentManager: FragmentManager,
  private val categoryId: String,
  private val columnCount: Int,
  private val viewModel: Router,
  private val fullScreen: Boolean,
  private val changed: Int,
  private val publicChanged: Int,
) : Function2<j_2, Int, Unit> {
  override fun invoke(composer: j_2, force: Int) {
    BasketUtils.showCategoryPicker(modifier, fragmentManager, categoryId, columnCount, viewModel,
          fullScreen, composer, changed or 0x1, publicChanged)
  }
}
