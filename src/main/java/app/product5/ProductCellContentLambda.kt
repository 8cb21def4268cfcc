/*
 * Holds the arguments of one product card call so it can be replayed later as a Composer function,
 * with [variant] picking which of seven composables gets them. The three untyped slots layoutArg,
 * originArg and callbackArg carry different types per variant and are cast back in invoke, so a
 * constructor and the branch it feeds must agree. The public constructors set variant 1, variant
 * 6, or a variant the caller passes. Flags reach the target unchanged apart from bit 0.
 */
package app.product5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.badges.ProductBadgeComposables
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import app.productlabel.ProductLabelComposables
import app.results.ApiResults
import app.serializers.EmptySerializers
import datacenter.CornerTagComposables
import app.ui.components.CommonComposables
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The primary constructor is private, so each instance comes from a public constructor that
 * reorders its arguments into these shared slots.
 */
class ProductCellContentLambda private constructor(
    val variant: Int,
    val modifier: Modifier?,
    val state: ProductState?,
    val listener: ProductListener?,
    // Orientation for variants 0-5, label text for variant 6.
    val layoutArg: Any?,
    val options: ProductCellOptions?,
    val theme: ProductCellTheme?,
    // Screen origin for variants 0-5, first alignment for variant 6.
    val originArg: Any?,
    val selected: Boolean,
    val content: Function2<*, *, *>?,
    val onClick: Function1<*, *>?,
    // Second click callback for variants 0-5, second alignment for variant 6.
    val callbackArg: Any?,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Always builds variant 1, the CommonComposables card: orientation goes into layoutArg, origin
     * into originArg and onSecondaryClick into callbackArg.
     */
    constructor(
        modifier: Modifier?, state: ProductState?, listener: ProductListener?, orientation: ProductCardOrientation?,
        options: ProductCellOptions?, theme: ProductCellTheme?, origin: ScreenOrigin?, selected: Boolean,
        content: Function2<*, *, *>?, onClick: Function1<*, *>?, onSecondaryClick: Function1<*, *>?,
        changedFlags: Int, changedFlags1: Int, defaultFlags: Int
    ) : this(1, modifier, state, listener, orientation, options, theme, origin, selected, content, onClick,
        onSecondaryClick, changedFlags, changedFlags1, defaultFlags)

    /**
     * Fills the same slots as the constructor above, but selected comes before origin and the
     * caller supplies the variant. Callers must pass 0 to 5, because any other value falls to the
     * else branch, which casts layoutArg to String?.
     */
    constructor(
        modifier: Modifier?, state: ProductState?, listener: ProductListener?, orientation: ProductCardOrientation?,
        options: ProductCellOptions?, theme: ProductCellTheme?, selected: Boolean, origin: ScreenOrigin?,
        content: Function2<*, *, *>?, onClick: Function1<*, *>?, onSecondaryClick: Function1<*, *>?,
        changedFlags: Int, changedFlags1: Int, defaultFlags: Int, variant: Int
    ) : this(variant, modifier, state, listener, orientation, options, theme, origin, selected, content, onClick,
        onSecondaryClick, changedFlags, changedFlags1, defaultFlags)

    /**
     * Always builds variant 6: label fills layoutArg, startAlignment fills originArg and
     * endAlignment fills callbackArg. Theme comes second here, unlike in the other constructors.
     */
    constructor(
        modifier: Modifier?, theme: ProductCellTheme?, state: ProductState?, listener: ProductListener?,
        options: ProductCellOptions?, label: String?, selected: Boolean, startAlignment: k1.c_2?,
        endAlignment: k1.c_2?, content: Function2<*, *, *>?, onClick: Function1<*, *>?,
        changedFlags: Int, changedFlags1: Int, defaultFlags: Int
    ) : this(6, modifier, state, listener, label, options, theme, startAlignment, selected, content, onClick,
        endAlignment, changedFlags, changedFlags1, defaultFlags)

    // Re-runs the product cell composable picked by [variant]; bit 0 of the changed flags forces recomposition.
    override fun invoke(composer: Composer, changed: Int) {
        // Variants 0 to 5 take flags and composer first and the cell arguments after them. The
        // else branch follows the label cell's own order, with composer and the flags last.
        when (variant) {
            // Each cast targets a nullable type, so a null slot passes through as null. A non-null
            // value of the wrong type throws ClassCastException here. With changedFlags 6, the
            // target receives 7.
            0 -> ApiResults.productCard(changedFlags or 1, changedFlags1, defaultFlags, composer, modifier, state, theme,
                layoutArg as ProductCardOrientation?, options, originArg as ScreenOrigin?, listener, onClick,
                callbackArg as Function1<*, *>?, content, selected)
            1 -> CommonComposables.productCard(changedFlags or 1, changedFlags1, defaultFlags, composer, modifier, state, theme,
                layoutArg as ProductCardOrientation?, options, originArg as ScreenOrigin?, listener, onClick,
                callbackArg as Function1<*, *>?, content, selected)
            // Variants 2 and 3 both call CornerTagComposables, one with productCard and the other
            // with productCardAlternate.
            2 -> CornerTagComposables.productCard(changedFlags or 1, changedFlags1, defaultFlags, composer, modifier, state, theme,
                layoutArg as ProductCardOrientation?, options, originArg as ScreenOrigin?, listener, onClick,
                callbackArg as Function1<*, *>?, content, selected)
            3 -> CornerTagComposables.productCardAlternate(changedFlags or 1, changedFlags1, defaultFlags, composer, modifier,
                state, theme, layoutArg as ProductCardOrientation?, options, originArg as ScreenOrigin?, listener, onClick,
                callbackArg as Function1<*, *>?, content, selected)
            4 -> EmptySerializers.productCard(changedFlags or 1, changedFlags1, defaultFlags, composer, modifier, state, theme,
                layoutArg as ProductCardOrientation?, options, originArg as ScreenOrigin?, listener, onClick,
                callbackArg as Function1<*, *>?, content, selected)
            5 -> ProductBadgeComposables.productCard(changedFlags or 1, changedFlags1, defaultFlags, composer, modifier, state,
                theme, layoutArg as ProductCardOrientation?, options, originArg as ScreenOrigin?, listener, onClick,
                callbackArg as Function1<*, *>?, content, selected)
            else -> ProductLabelComposables.productCell(modifier, theme, state, listener, options, layoutArg as String?,
                selected, originArg as k1.c_2?, callbackArg as k1.c_2?, content, onClick, composer, changedFlags or 1,
                changedFlags1, defaultFlags)
        }
    }
}
