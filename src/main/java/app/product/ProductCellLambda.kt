/*
 * Recomposition body for product cells: invoke re-calls one of five cell composables with the
 * captured modifier, state, theme, options, listener and content. Variant 0 calls
 * ProductCellContent, 1 ProductCellBody, 2 ProductCard and 3 ProductTile; any other value calls
 * ProductCell. Every branch passes the same arguments in the same order, so the variant changes
 * only which layout runs.
 */
package app.product

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import jg.ProductTileComposables
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.product.cell3.ProductListener
import qc.ProductCellComposables
import y.ProductCardComposables
import app.compose.Composer

// Restartable body of a product cell composable; [variant] selects which cell layout is recomposed.
internal class ProductCellLambda(
    private val modifier: Modifier,
    private val state: ProductState,
    private val theme: ProductCellTheme,
    private val options: ProductCellOptions?,
    private val listener: ProductListener?,
    private val content: Function2<Composer, Int, Unit>?,
    private val changed: Int,
    private val defaults: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Takes listener before theme and always uses variant 3, so instances built through this
     * constructor recompose ProductTile.
     */
    constructor(
        modifier: Modifier,
        state: ProductState,
        listener: ProductListener?,
        theme: ProductCellTheme,
        options: ProductCellOptions?,
        content: Function2<Composer, Int, Unit>?,
        changed: Int,
        defaults: Int,
    ) : this(modifier, state, theme, options, listener, content, changed, defaults, 3)

    /**
     * Holds the same fields in a different parameter order, with the variant given explicitly.
     * Theme and options have distinct types, so swapping them at a call site does not compile.
     */
    constructor(
        modifier: Modifier,
        state: ProductState,
        listener: ProductListener?,
        options: ProductCellOptions?,
        theme: ProductCellTheme,
        content: Function2<Composer, Int, Unit>?,
        changed: Int,
        defaults: Int,
        variant: Int,
    ) : this(modifier, state, theme, options, listener, content, changed, defaults, variant)

    /**
     * changed or 1 sets the lowest bit of the captured flags on every call, so changed 6 is passed
     * as 7, while defaults is passed unchanged.
     */
    override operator fun invoke(composer: Composer, force: Int) {
        when (variant) {
            0 -> ProductCellComposables.ProductCellContent(
                changed or 1, defaults, composer, modifier, state, theme, options, listener, content
            )
            1 -> ProductCellComposables.ProductCellBody(
                changed or 1, defaults, composer, modifier, state, theme, options, listener, content
            )
            2 -> ProductCardComposables.ProductCard(
                changed or 1, defaults, composer, modifier, state, theme, options, listener, content
            )
            3 -> ProductTileComposables.ProductTile(
                changed or 1, defaults, composer, modifier, state, theme, options, listener, content
            )
            else -> ProductCellComposables.ProductCell(
                changed or 1, defaults, composer, modifier, state, theme, options, listener, content
            )
        }
    }
}
