/*
 * Supplies the content of a basket product cell, taking padding, a Composer and change flags as
 * untyped arguments and casting them. It either skips, or builds styles, cell options and a cell
 * theme from the configuration and calls EmptySerializers.ProductCell with a horizontal
 * orientation and the CART origin. The onRemove callback reaches the cell wrapped in a remembered
 * CallbackAction. The remaining callback slots are filled with the ProductStateNoOp,
 * ProductStateNoOpEvent and ProductIndexNoOp objects.
 */
package app.basket6

import analytics.ProductFeed
import app.di.InfoConfigRepository2
import app.navigation.Tag2
import app.prefs.ScreenOrigin
import app.product.card.EmptySerializers
import app.product.cell3.ProductListener
import app.product2.VennConfig
import app.ui.actions.CallbackAction
import app.ui.functions.ContentLambda
import app.ui.layout.PaddingValues
import app.ui.remember.Remembered
import app.compose.Composer
import app.compose.ComposerImpl
import com.dorravex.model.config.GiftProductConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import kotlin.jvm.internal.p_2

class ProductCellRenderer(
    config: InfoConfigRepository2,
    val product: ProductState,
    val cartState: Tag2,
    val actions: ProductFeed,
    val presenter: ProductListener,
    val onSelect: (ProductState) -> Unit,
    val onAdd: (ProductState) -> Unit,
    val onRemove: (ProductState) -> Unit,
    changedFlags: Int,
    val flags: Int,
) : ContentLambda {
    val config: VennConfig = config

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = paddingArg as PaddingValues
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skips only when the masked change bits equal 16 and the composer reports it is skipping;
        // in every other case the whole cell is rebuilt.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val config = this.config
            val styles: VennStyles = p_2.R0(config)
            val orientation = ProductCardOrientation.HORIZONTAL
            val repository = config as InfoConfigRepository2
            val basket: ProductCellOptions = repository.getConfig().productCellOptionsConfiguration.basket
            val giftProduct: GiftProductConfig? = repository.getConfig().giftProduct
            // Quantity controls are turned off only for the product whose id equals the configured
            // gift product's id. With no gift product configured, giftProduct?.productId is null,
            // so a product with a non-null id keeps quantity enabled.
            val options: ProductCellOptions = basket.copy(
                cellQuantityEnabled = giftProduct?.productId != product.id,
            )
            val cellTheme: ProductCellTheme = p_2.S0(config, orientation, p_2.R0(config))
            val origin: ScreenOrigin = ScreenOrigin.CART
            val composerImpl = composer as ComposerImpl
            // Inside this replaceable group the stored CallbackAction is reused. A new one is
            // created and stored only when onRemove has changed or the slot is still empty, so the
            // cell receives the same callback object across recompositions.
            composerImpl.startReplaceableGroup(1157296644)
            val onQuantity = onRemove
            val callbackChanged = composerImpl.changed(onQuantity)
            var remembered = composerImpl.rememberedValue()
            if (callbackChanged || remembered === Remembered.EMPTY) {
                remembered = CallbackAction(13, onQuantity)
                composerImpl.updateRememberedValue(remembered)
            }
            composerImpl.end(false)
            @Suppress("UNCHECKED_CAST")
            val onQuantitySet = remembered as (ProductState) -> Unit
            // The bits of flags above bit 17 are shifted down, masked and combined with a fixed
            // constant to form ProductCell's second flags argument.
            val shifted = flags shr 18
            EmptySerializers.ProductCell(
                styles,
                null,
                cartState,
                actions,
                orientation,
                presenter,
                product,
                options,
                cellTheme,
                origin,
                null,
                false,
                onSelect,
                onAdd,
                onQuantitySet,
                ProductStateNoOp,
                ProductStateNoOpEvent,
                ProductIndexNoOp,
                composerImpl,
                958689792,
                shifted and 0x380 or 0xdb0000 or (shifted and 0x1c00),
                1537,
            )
        }
        return Unit
    }
}
