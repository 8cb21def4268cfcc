/*
 * Stores the arguments of one productCell call and replays them when invoked as a composable
 * lambda, with [variant] choosing among eight targets. Every field is typed and every branch
 * receives the same argument list in the same order, so no casts are needed. The constructors
 * differ only in parameter order and in how the variant is set: fixed at 2, fixed at 1, or passed
 * by the caller.
 */
package app.product5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.badges.ProductBadgeComposables
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import app.dornenia.ComposeContentKt
import app.results.ApiResults
import app.serializers.EmptySerializers
import datacenter.CornerTagComposables
import app.ui.components.CommonComposables
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The field order here matches the order in which each branch forwards the values after composer.
 */
class ProductCellLayoutLambda private constructor(
    val variant: Int,
    val modifier: Modifier?,
    val state: ProductState?,
    val theme: ProductCellTheme?,
    val listener: ProductListener?,
    val options: ProductCellOptions?,
    val selected: Boolean,
    val screenOrigin: ScreenOrigin?,
    val content: Function2<*, *, *>?,
    val onClick: Function1<*, *>?,
    val onLongClick: Function1<*, *>?,
    val changedFlags: Int,
    val changedFlags1: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Always builds variant 2, ComposeContentKt.productCell. Theme comes before listener, and
     * selected comes before screenOrigin.
     */
    constructor(
        modifier: Modifier?, state: ProductState?, theme: ProductCellTheme?, listener: ProductListener?,
        options: ProductCellOptions?, selected: Boolean, screenOrigin: ScreenOrigin?, content: Function2<*, *, *>?,
        onClick: Function1<*, *>?, onLongClick: Function1<*, *>?, changedFlags: Int, changedFlags1: Int
    ) : this(2, modifier, state, theme, listener, options, selected, screenOrigin, content, onClick, onLongClick,
        changedFlags, changedFlags1)

    /**
     * Always builds variant 1, ProductBadgeComposables.productCell. Theme follows options, and
     * screenOrigin comes before selected. The differing type positions keep this overload apart
     * from the one above.
     */
    constructor(
        modifier: Modifier?, state: ProductState?, listener: ProductListener?, options: ProductCellOptions?,
        theme: ProductCellTheme?, screenOrigin: ScreenOrigin?, selected: Boolean, content: Function2<*, *, *>?,
        onClick: Function1<*, *>?, onLongClick: Function1<*, *>?, changedFlags: Int, changedFlags1: Int
    ) : this(1, modifier, state, theme, listener, options, selected, screenOrigin, content, onClick, onLongClick,
        changedFlags, changedFlags1)

    /**
     * The caller supplies the variant. Any value outside 0 to 6, for example 7 or -1, reaches
     * CornerTagComposables through the else branch.
     */
    constructor(
        modifier: Modifier?, state: ProductState?, listener: ProductListener?, options: ProductCellOptions?,
        theme: ProductCellTheme?, selected: Boolean, screenOrigin: ScreenOrigin?, content: Function2<*, *, *>?,
        onClick: Function1<*, *>?, onLongClick: Function1<*, *>?, changedFlags: Int, changedFlags1: Int, variant: Int
    ) : this(variant, modifier, state, theme, listener, options, selected, screenOrigin, content, onClick, onLongClick,
        changedFlags, changedFlags1)

    // Re-runs the product cell layout picked by [variant]; bit 0 of the changed flags forces recomposition.
    override fun invoke(composer: Composer, changed: Int) {
        // Variants 0, 5 and 6 all go to CommonComposables, as productCell, productCellRegular and
        // productCellAlternate.
        when (variant) {
            // changedFlags1 is forwarded untouched, so only the first flag word gets bit 0. With
            // changedFlags 4, the target receives 5.
            0 -> CommonComposables.productCell(changedFlags or 1, changedFlags1, composer, modifier, state, theme, options,
                screenOrigin, listener, onClick, onLongClick, content, selected)
            1 -> ProductBadgeComposables.productCell(changedFlags or 1, changedFlags1, composer, modifier, state, theme,
                options, screenOrigin, listener, onClick, onLongClick, content, selected)
            2 -> ComposeContentKt.productCell(changedFlags or 1, changedFlags1, composer, modifier, state, theme, options,
                screenOrigin, listener, onClick, onLongClick, content, selected)
            3 -> EmptySerializers.productCell(changedFlags or 1, changedFlags1, composer, modifier, state, theme, options,
                screenOrigin, listener, onClick, onLongClick, content, selected)
            4 -> ApiResults.productCell(changedFlags or 1, changedFlags1, composer, modifier, state, theme, options,
                screenOrigin, listener, onClick, onLongClick, content, selected)
            5 -> CommonComposables.productCellRegular(changedFlags or 1, changedFlags1, composer, modifier, state, theme,
                options, screenOrigin, listener, onClick, onLongClick, content, selected)
            6 -> CommonComposables.productCellAlternate(changedFlags or 1, changedFlags1, composer, modifier, state, theme,
                options, screenOrigin, listener, onClick, onLongClick, content, selected)
            else -> CornerTagComposables.productCell(changedFlags or 1, changedFlags1, composer, modifier, state, theme,
                options, screenOrigin, listener, onClick, onLongClick, content, selected)
        }
    }
}
