package app.product.cell3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.withBackground
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import injection.ViewUtils
import kotlinx.coroutines.e0_2

/**
 * The Compose content of a ProductCellCardView: nothing while the card is Loading, then the
 * style's cell for the bound product and its listener, sized by the card options.
 */
@Composable
fun ProductCellCard(
    view: ProductCellCardView,
    cardOptions: e0_2,
    content: @Composable (ProductState, ProductListener) -> Unit,
) {
    val cellState by view.productStateFlow.collectAsState()
    Box(Modifier.cardOptionsSize(cardOptions)) {
        when (val state = cellState) {
            is Ready -> content(state.productState, state.interactionListener)
            Loading -> Unit
        }
    }
}

/**
 * The card options as a size: fill (and a column of a grid, which the grid sizes) takes the
 * width offered, a fixed width or size takes its dp, and wrap leaves the content's own size.
 */
fun Modifier.cardOptionsSize(cardOptions: e0_2): Modifier = when (cardOptions) {
    is FillMaxSize, is ScaledByColumnCount -> fillMaxWidth()
    is FixedWidth -> width(cardOptions.width.dp)
    is FixedSize2 -> size(cardOptions.width.dp, cardOptions.height.dp)
    else -> this
}

/**
 * The modifier of the positional card styles (Lagrange, Einstein): the theme's border and
 * background, the click, then the card options' size; a list (horizontal) card spans the width.
 */
fun Modifier.productCellModifier(
    theme: ProductCellTheme?,
    onClick: () -> Unit,
    cardOptions: e0_2,
    orientation: ProductCardOrientation,
): Modifier {
    val themed = ViewUtils.withBorder(this, theme?.borderStyle).withBackground(theme?.backgroundColor)
    val sized = themed.clickable(onClick = onClick).cardOptionsSize(cardOptions)
    return if (orientation == ProductCardOrientation.HORIZONTAL) sized.fillMaxWidth() else sized
}
