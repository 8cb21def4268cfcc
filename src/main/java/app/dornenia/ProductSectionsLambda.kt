/*
 * Renders one product section from the ready state, chosen by kind. Both branches build the same
 * layout: full width, a themed background and 24dp of bottom padding, then ProductsSection with a
 * title, the product list, the section theme, the card factory and a listener. Kind picks the
 * theme part, the title, the list and the listener. Each list must pair with its listener, because
 * the primary listener looks up clicks in state.dorneNia.
 */
package app.dornenia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orders.productactions.ReadyState
import app.product.cell3.ProductCellFactory
import app.ui.modifier.hexBackground
import app.ui.products.ProductsSection
import com.dorravex.kaiia.R
import com.dorravex.model.theme.plp.DorneNiaTheme

/**
 * Section content shown inside an AnimatedVisibility: [kind] 0 lists the purchased products,
 * any other value the recommended products.
 */
internal class ProductSectionsLambda(
    private val theme: DorneNiaTheme?,
    private val state: ReadyState,
    private val binding: DorneNiaBinding,
    private val productCardProvider: ProductCellFactory,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                val theme = this.theme
                // A null theme or a null purchases part gives a null color, which is passed to
                // hexBackground as it is.
                val backgroundColor = theme?.purchases?.backgroundColor
                val modifier = Modifier.fillMaxWidth().hexBackground(backgroundColor).padding(bottom = 24.dp)
                val title = stringResource(R.string.products_from_orders_products_from_orders_title)
                val sectionTheme = this.theme?.purchases
                // Only each entry's product is shown; on click the primary listener finds the
                // entry again by equality.
                val items = this.state.dorneNia.map { it.product }
                ProductsSection(
                    modifier,
                    title,
                    items,
                    sectionTheme,
                    productCardProvider,
                    binding.primaryListener,
                )
            }
            else -> {
                val theme = this.theme
                // The null case works as in the purchases branch.
                val backgroundColor = theme?.recommended?.backgroundColor
                val modifier = Modifier.fillMaxWidth().hexBackground(backgroundColor).padding(bottom = 24.dp)
                val title = stringResource(R.string.products_from_orders_recommended_products_title)
                val sectionTheme = this.theme?.recommended
                // Recommended entries are unwrapped the same way, but their listener emits the
                // clicked product directly, with no lookup.
                val items = this.state.recommendedProducts.map { it.product }
                // The secondary listener is kind 1, which matches this list.
                ProductsSection(
                    modifier,
                    title,
                    items,
                    sectionTheme,
                    productCardProvider,
                    binding.secondaryListener,
                )
            }
        }
    }
}
