/*
 * Holds every argument of a product cell and draws the cell later through a two-argument function
 * object. invoke forwards to render, which calls one of thirteen cell functions chosen by variant.
 * Each of those functions receives the same modifier, product, listener, options, theme, content
 * slot, click handlers and flags, in the same order.
 */
package app.product.cell4

import androidx.compose.ui.Modifier
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import app.dornenia.ComposeContentKt
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import datacenter.CornerTagComposables
import productcell.ProductCellComposables
import serializers.EmptySerializers
import ui.ApiResults

/**
 * variant is fixed at construction. Values 0 to 11 each map to their own function, and any other
 * value, negative ones included, goes to productCellVariant12.
 */
class ProductCellRenderer2(val modifier: Modifier, val product: ProductState, val actions: ProductListener, val options: ProductCellOptions, val theme: ProductCellTheme, val cellModifier: ScreenOrigin, val content: Function2<y0.j_2, Int, Unit>, val onClick: (ProductState) -> Unit, val onLongClick: (ProductState) -> Unit, val changed: Int, val flags: Int, val variant: Int) : Function2<y0.j_2, Int, Unit> {
    fun render(composer: y0.j_2, changed: Int) {
        // chg is the stored changed mask with bit 0 forced on: changed = 6 becomes 7, while
        // changed = 1 or 7 stays as it is. The same chg is passed to every branch.
        val chg = this.changed or 1
        when (variant) {
            // Every branch passes identical arguments in identical order, so a new layout needs
            // only another case with the same call shape.
            0 -> CornerTagComposables.productCellVariant0(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            1 -> jg.a_2.l(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            2 -> ApiResults.productCellVariant2(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            3 -> EmptySerializers.productCellVariant3(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            4 -> ComposeContentKt.productCellVariant4(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            5 -> jg.a_2.H(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            6 -> CornerTagComposables.productCellVariant6(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            7 -> ComposeContentKt.productCellVariant7(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            8 -> jg.a_2.N(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            9 -> ApiResults.productCellVariant9(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            10 -> EmptySerializers.productCellVariant10(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            11 -> ProductCellComposables.productCellVariant11(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
            else -> EmptySerializers.productCellVariant12(this.modifier, this.product, this.actions, this.options, this.theme, this.cellModifier, this.content, this.onClick, this.onLongClick, composer, chg, this.flags)
        }
    }

    /**
     * invoke does nothing beyond calling render, so the object can be passed wherever a function
     * of a composer and an Int is expected.
     */
    override fun invoke(p1: y0.j_2, p2: Int) {
        render(p1, p2)
    }
}
