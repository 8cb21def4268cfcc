/*
 * Hosts a Compose-rendered product cell inside a card view for code that works with Views. The
 * constructor adds a full-size ComposeView, and setCardContent installs the composable, passing
 * this view as its host. bind publishes the product and listener through productStateFlow, which
 * starts as Loading. applyTheme sets the card's background, elevation, padding and corner radius.
 */
package app.product.cell3

import app.product.cell3.ProductCardView as ProductCellHost

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.card.MaterialCardView
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import app.product2.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import dimens.dpToPx
import dimens.dpToPxFloat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.theme.placeholder.ResourceProvider

@AndroidEntryPoint
class ProductCellCardView : Hilt_ProductCellCardView, ProductCellHost {

  @Inject
  lateinit var vennConfig: VennConfig

  @Inject
  lateinit var resourceProvider: ResourceProvider

  /**
   * Holds only the latest bound state; each bind overwrites the previous value.
   */
  internal val productStateFlow = MutableStateFlow<ProductCellState>(Loading)

  private val composeView = ComposeView(context).apply {
    layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
  }

  override fun getView(): View {
    return this
  }

  /**
   * Only a programmatic constructor exists, with no attributes and style 0; the ComposeView is
   * attached here, before any content is set.
   */
  constructor(context: Context) : super(context, null, 0) {
    addView(composeView)
  }

  override fun bind(productState: ProductState, interactionListener: ProductListener) {
    val state = Ready(productState, interactionListener)
    productStateFlow.value = state
  }

  fun setCardContent(
    cardOptions: kotlinx.coroutines.e0_2,
    composable: @Composable (ProductState, ProductListener) -> Unit
  ) {
    // Each call replaces whatever composition was set before.
    composeView.setContent {
      ProductCellCard(this@ProductCellCardView, cardOptions, composable)
    }
  }

  fun applyTheme(theme: ProductCellTheme) {
    setCardBackgroundColor(theme.backgroundColor?.let { kotlin.jvm.internal.p_2.i1(it) } ?: 0)
    cardElevation = theme.elevation?.let { dpToPx(it) }?.toFloat() ?: 0f
    (theme.elevation?.let { dpToPx(it) } ?: 0).let { p -> setPadding(p, p, p, p) }
    // A missing border style gives square corners.
    radius = theme.borderStyle?.let { dpToPxFloat(it.cornerRadius) } ?: 0f
  }
}
