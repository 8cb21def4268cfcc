/*
 * Renders one product cell by choosing a renderer from a stored variant number. Invoking the
 * object with a Composer calls renderContent, which passes every value captured at construction to
 * the renderer for that variant. Variants 0 to 7 each have their own renderer, and any other
 * value, including a negative one, uses the default renderer. The object holds no mutable state,
 * so every invocation renders from the same captured values.
 */
package app.productcell

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cells.renderVariant1
import cells.renderVariant2
import cells.renderVariant5
import cells.renderVariant7
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import composables.ProductCellComposables
import defaults.DefaultCellComposables
import app.product.cell3.ProductListener
import rows.renderVariant4
import app.prefs.ScreenOrigin
import variants.ProductCellVariants
import views.ProductCellViews

/**
 * The only change this class makes to a constructor value is setting the lowest bit of
 * changedFlags; defaultFlags and the other values are forwarded to the chosen renderer as they
 * are.
 */
internal class ProductCellContent(
    private val modifier: Modifier,
    private val state: ProductState,
    private val listener: ProductListener,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme,
    private val screenOrigin: ScreenOrigin?,
    private val onCartAction: (ProductState, Int) -> Unit,
    private val onItemAction: (ProductState) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    // Shorthand for the variant 2 layout.
    constructor(
        modifier: Modifier,
        state: ProductState,
        options: ProductCellOptions,
        theme: ProductCellTheme,
        screenOrigin: ScreenOrigin?,
        listener: ProductListener,
        onCartAction: (ProductState, Int) -> Unit,
        onItemAction: (ProductState) -> Unit,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(modifier, state, listener, options, theme, screenOrigin, onCartAction, onItemAction, changedFlags, defaultFlags, 2)

    /**
     * The renderers take their arguments in a different order from this constructor: theme comes
     * before options, and onItemAction comes before onCartAction. A new branch must follow the
     * renderer signature, not the field order.
     */
    private fun renderContent(composer: Composer?, changed: Int) {
        when (variant) {
            // changedFlags or 0x1 sets the lowest bit before forwarding. For example, 0b100
            // becomes 0b101, and an odd value is unchanged. Every branch, including the default
            // one, does the same.
            0 -> ProductCellComposables.renderVariant0(
                modifier,
                state,
                theme,
                options,
                screenOrigin,
                listener,
                onItemAction,
                onCartAction,
                composer,
                changedFlags or 0x1,
                defaultFlags,
            )
            1 -> renderVariant1(modifier, state, theme, options, screenOrigin, listener, onItemAction, onCartAction, composer, changedFlags or 0x1, defaultFlags)
            2 -> renderVariant2(modifier, state, theme, options, screenOrigin, listener, onItemAction, onCartAction, composer, changedFlags or 0x1, defaultFlags)
            3 -> ProductCellViews.renderVariant3(modifier, state, theme, options, screenOrigin, listener, onItemAction, onCartAction, composer, changedFlags or 0x1, defaultFlags)
            4 -> renderVariant4(modifier, state, theme, options, screenOrigin, listener, onItemAction, onCartAction, composer, changedFlags or 0x1, defaultFlags)
            5 -> renderVariant5(modifier, state, theme, options, screenOrigin, listener, onItemAction, onCartAction, composer, changedFlags or 0x1, defaultFlags)
            6 -> ProductCellVariants.renderVariant6(modifier, state, theme, options, screenOrigin, listener, onItemAction, onCartAction, composer, changedFlags or 0x1, defaultFlags)
            7 -> renderVariant7(modifier, state, theme, options, screenOrigin, listener, onItemAction, onCartAction, composer, changedFlags or 0x1, defaultFlags)
            else -> DefaultCellComposables.renderVariantDefault(
                modifier,
                state,
                theme,
                options,
                screenOrigin,
                listener,
                onItemAction,
                onCartAction,
                composer,
                changedFlags or 0x1,
                defaultFlags,
            )
        }
    }

    /**
     * This is the entry point when the object is run as a (Composer, Int) function, and it only
     * delegates to renderContent.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
