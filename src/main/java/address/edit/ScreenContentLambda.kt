/*
 * Packs up to six arguments, two change masks and a case number into one Function2 of composer and
 * changed mask, so that many screen blocks share a single class. Secondary constructors place
 * their typed parameters into the untyped slots in a fixed order and pick the case. invoke hands
 * the composer to renderContent, which switches on caseIndex, casts each slot back to the type
 * that case expects and calls the matching composable. Most cases only forward. Cases 4 and 5
 * build ConstraintLayout content inline: a wallet card with an image, a generated QR code and a
 * button, and a minus, quantity and plus picker. Slot order in a constructor and in its case must
 * agree, or the casts throw ClassCastException at runtime.
 */
package address.edit

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import barcode.BarcodeWriter
import cellactions.ProductCellHandler
import checkout.CheckoutState
import com.google.common.collect.ImmutableMap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.Category
import com.dorravex.model.api.loyalty.LoyaltyRewardRateSummary
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.BasketInfoBarTheme
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.DorneNiaSectionTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.settings.SettingsThemeItem
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import com.dorravex.model.vlayout.VVirtualWalletCard
import com.dorravex.ui.basket.BasketViewModel
import common.BasketState
import common.NumberUtils
import images.ImageComposables
import java.util.stream.IntStream
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import labels.LabelComposables
import lambdas.RefsConstraint
import lambdas.WalletButtonClick
import lambdas.WalletImageConstraint
import locals.AppLocals
import orders.OrderComposables
import payments.PaymentHandler
import preferences.SettingsPreferences
import product.ProductComposables
import productcell.ProductCellComposables
import products.OrderedProducts
import products.ProductActions
import app.filter.paging.QrPixelRows
import quantity.MinusButtonConstraint
import quantity.PlusButtonConstraint
import quantity.QuantityClickAction
import quantity.QuantityPickerConfig
import quantity.QuantityPickerState
import remembering.RememberedConstraints
import rewards.RewardsHandler
import rewards.RewardsInfo
import scaling.ImageScales
import services.AppServices
import settings.SettingsComposables
import styling.TextAppearance
import theme.ThemeComponents
import uikit.TextFieldInput

/**
 * The six Any? fields carry no type of their own; only caseIndex decides how renderContent reads
 * them. changedBits and changedFlags are forwarded as the target's change masks. Cases 0, 2, 3, 6
 * to 9 and 11 upward can only be built through this constructor, with the slots already in the
 * order their case reads them.
 */
class ScreenContentLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val fifthArg: Any?,
    @JvmField val sixthArg: Any?,
    @JvmField val changedBits: Int,
    @JvmField val changedFlags: Int,
    @JvmField val caseIndex: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Wallet-card variant, case 4: the slots become scope, buttonLabel, onHelpersChanged, card,
     * onButtonClick and qrContent, matching the casts in case 4. changed and flags fill the two
     * masks.
     */
    constructor(
        scope: ConstraintLayoutScope,
        changed: Int,
        onHelpersChanged: Function0<Unit>,
        card: VVirtualWalletCard,
        buttonLabel: String,
        onButtonClick: Function1<String, Unit>,
        flags: Int,
        qrContent: String,
    ) : this(scope, buttonLabel, onHelpersChanged, card, onButtonClick, qrContent, changed, flags, 4)

    /**
     * Quantity-picker variant, case 5: onHelpersChanged goes to secondArg and onMinusClick to
     * thirdArg, the reverse of case 4. changedBits is fixed at 0, and changed lands in
     * changedFlags.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: Function0<Unit>,
        onMinusClick: Function0<Unit>,
        changed: Int,
        picker: QuantityPickerConfig,
        state: QuantityPickerState,
        onPlusClick: Function0<Unit>,
    ) : this(scope, onHelpersChanged, onMinusClick, picker, state, onPlusClick, 0, changed, 5)

    /**
     * Loyalty-summary variant, case 1: label is stored in secondArg and summary in thirdArg. Case
     * 1 swaps them back, so the call gets modifier, summary, changed, rate summary, handler,
     * label, services.
     */
    constructor(
        modifier: Modifier,
        summary: VLoyaltyPointsSummary,
        changed: Int,
        rewardRateSummary: LoyaltyRewardRateSummary,
        rewardsHandler: RewardsHandler,
        label: String,
        services: AppServices,
        flags: Int,
    ) : this(modifier, label, summary, rewardRateSummary, rewardsHandler, services, changed, flags, 1)

    /**
     * List variant, case 10: labelTheme is stored in thirdArg and items in fourthArg. Case 10
     * restores the order modifier, callback, items, listTheme, itemCallback, labelTheme.
     */
    constructor(
        modifier: Modifier,
        callback: Function1<Any?, Unit>,
        items: List<Any?>,
        listTheme: ListTheme,
        itemCallback: Function1<Any?, Unit>,
        labelTheme: LabelTheme,
        changed: Int,
        flags: Int,
    ) : this(modifier, callback, labelTheme, items, listTheme, itemCallback, changed, flags, 10)

    /**
     * Wraps renderContent in a composable lambda and calls it with the same composer and mask. A
     * null composer fails with NullPointerException at p1!! before any content runs.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        val content: @Composable () -> Unit = { renderContent(p1, p2) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1!!, p2)
    }

    /**
     * The changed parameter is read only by cases 4 and 5 for their skip check. The forwarding
     * cases pass the stored masks instead.
     */
    @Composable
    fun renderContent(composer: Composer?, changed: Int) {
        val bits = changedBits
        // A caseIndex outside 0 to 13, negatives included, falls to the settings item branch at
        // the end. The casts there then decide whether it fails.
        when (caseIndex) {
            // Like most forwarding cases below, this sets bit 1 in changedBits, passes
            // changedFlags unchanged and casts the slots in their stored order.
            0 -> ThemeComponents.textField(
                firstArg as TextFieldTheme,
                secondArg as String,
                thirdArg as LabelTheme,
                fourthArg as TextFieldSettings,
                fifthArg as Function2<Any, Any, Unit>,
                sixthArg as TextFieldInput,
                composer,
                bits or 1,
                changedFlags,
            )
            // This case is the exception: it passes changedBits as stored and sets bit 1 in
            // changedFlags instead.
            1 -> p_2.B(
                firstArg as Modifier,
                thirdArg as VLoyaltyPointsSummary,
                bits,
                fourthArg as LoyaltyRewardRateSummary,
                fifthArg as RewardsHandler,
                secondArg as String,
                sixthArg as AppServices,
                composer,
                changedFlags or 1,
            )
            // The two MutableState casts only check the outer type, since the generic argument is
            // erased.
            2 -> ProductComposables.subscriptionSelector(
                firstArg as SubscriptionSelectorTheme,
                secondArg as ProductState,
                thirdArg as ProductVariationState,
                fourthArg as MutableState<Any?>,
                fifthArg as MutableState<Any?>,
                sixthArg as ModularProductViewModel,
                composer,
                bits or 1,
                changedFlags,
            )
            // Function casts here only check the Function1 interface, so a wrong parameter type
            // surfaces only when the callback is called.
            3 -> ProductComposables.productModule(
                firstArg as ModuleConfig,
                secondArg as ProductState,
                thirdArg as ProductVariationState,
                fourthArg as Function1<Any, Unit>,
                fifthArg as ModularProductViewModel,
                sixthArg as BasketViewModel,
                composer,
                bits or 1,
                changedFlags,
            )
            // Wallet card: a ConstraintLayout block holding the card image, a QR code of sixthArg
            // and a clickable wallet button.
            4 -> {
                // Skips recomposition when the inputs are unchanged.
                if ((changed and 0xb xor 2) == 0 && composer!!.skipping) {
                    // Trace: changed = 2 gives 2 and 0xb = 2, then xor 2 = 0, so a skipping
                    // composer jumps the group. changed = 6 also gives 2. changed = 3 gives 1, so
                    // it renders. The return exits renderContent and also skips the helper check
                    // at the end.
                    composer.skipToGroupEnd()
                    return
                }
                val scope = firstArg as ConstraintLayoutScope
                // The hash is captured before reset and compared after the children are
                // constrained; capturing it later would miss changes made in this pass.
                val previousHelpersHashCode = scope.helpersHashCode
                // Resetting the scope first means createRefs below starts from the same state on
                // every pass.
                scope.reset()
                // Worked: changedBits = 0x280 gives 0x280 shr 3 = 0x50, and 0x70 keeps 0x50, or 8
                // gives 0x58.
                val scopeChanged = changedBits shr 3 and 0x70 or 8
                val dirty = if ((scopeChanged and 0xe) == 0) {
                    scopeChanged or (if (composer!!.changed(scope)) 4 else 2)
                } else {
                    scopeChanged
                }
                // Either the whole constrained block is skipped or all three children are emitted.
                // The helper-change check below runs in both outcomes.
                if ((dirty and 0x5b) == 18 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The first three refs are taken in order QR, button, image, and each is given
                    // to one constrainAs below.
                    val (qrRef, buttonRef, imageRef) = scope.createRefs()
                    // The card supplies the image, the QR border and the padding style shared by
                    // the QR box and the button column.
                    val wallet = fourthArg as VVirtualWalletCard
                    Box(
                        modifier = with(scope) { Modifier.constrainAs(imageRef, WalletImageConstraint) },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A missing image or URL becomes an empty string, so remoteImage always
                        // receives a non-null URL next to the nullable image object.
                        ImageComposables.remoteImage(
                            null,
                            wallet.image?.url ?: "",
                            wallet.image,
                            false,
                            ImageScales.cardScale,
                            false,
                            null,
                            null,
                            composer,
                            25088,
                            233,
                        )
                    }
                    // Kept across recompositions and rebuilt only when imageRef or buttonRef
                    // changes, so the QR box is placed relative to both.
                    val qrConstraint = remember(imageRef, buttonRef) { RefsConstraint(imageRef, buttonRef, 2) }
                    // border stays null when the card has no QR code or border. Otherwise it is a
                    // copy whose cornerRadius comes from NumberUtils.toIntOrZero, with 0 if the
                    // inner chain yields null.
                    val border = wallet.qrCode?.border?.run {
                        copy(
                            cornerRadius = wallet.qrCode?.border?.let { NumberUtils.toIntOrZero(it.cornerRadius) } ?: 0,
                        )
                    }
                    // The modifier is built inside out: constrainAs to qrRef, then p_2.o2 with
                    // buttonPaddingStyle, then themedBorder with the possibly null border.
                    Box(
                        modifier = ThemeComponents.themedBorder(
                            p_2.o2(with(scope) { Modifier.constrainAs(qrRef, qrConstraint) }, wallet.buttonPaddingStyle),
                            border,
                        ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // This one value sets the matrix size, the bitmap size and the row count.
                        // The 120 dp box size is a separate literal that must change with it.
                        val size = 120
                        val qrModifier = Modifier.background(Color.White).size(120f.dp)
                        // The token is trimmed before encoding, so leading or trailing whitespace
                        // does not alter the QR pattern.
                        val token = sixthArg as String
                        val writer = BarcodeWriter(22)
                        // The MARGIN hint of 0 asks ZXing for no quiet zone, so the white
                        // background of qrModifier is the only space around the modules.
                        val matrix = writer.encode(
                            token.trim(),
                            BarcodeFormat.QR_CODE,
                            size,
                            size,
                            ImmutableMap.of(EncodeHintType.MARGIN, 0),
                        )
                        // QrPixelRows expands each row index from 0 to 119 into one row of
                        // colours. The flattened array holds 120 times 120 = 14400 ints, the
                        // length createBitmap needs for a 120 by 120 ARGB_8888 bitmap.
                        val bitmap = Bitmap.createBitmap(
                            IntStream.range(0, size).flatMap(QrPixelRows(size, 1, matrix)).toArray(),
                            size,
                            size,
                            Bitmap.Config.ARGB_8888,
                        )
                        // The matrix and bitmap are built anew each time this branch runs, since
                        // neither is wrapped in remember.
                        ImageComposables.bitmapImage(qrModifier, bitmap, false, null, composer, 64, 12)
                    }
                    // The button constraint is created and stored by the helper itself.
                    composer!!.startReplaceableGroup(1157296644)
                    val imageRefChanged = composer.changed(imageRef)
                    val rememberedConstraint = composer.rememberedValue()
                    // On first composition the slot holds Composer.Empty, so the helper runs.
                    // Afterwards the stored constraint is reused until imageRef changes.
                    val buttonConstraint = if (imageRefChanged || rememberedConstraint === Composer.Empty) {
                        RememberedConstraints.rememberRefConstraint(imageRef, 16, composer)
                    } else {
                        rememberedConstraint
                    }
                    // Closing the group on both paths keeps it paired with startReplaceableGroup
                    // above.
                    composer.endReplaceableGroup()
                    // The remembered value is untyped and is cast to the constrainAs block type,
                    // relying on what rememberRefConstraint stored.
                    val buttonModifier = with(scope) {
                        Modifier.constrainAs(buttonRef, buttonConstraint as ConstrainScope.() -> Unit)
                    }
                    val buttonLabel = secondArg as String
                    val onButtonClick = fifthArg as Function1<String, Unit>
                    // The click action is rebuilt only when the label or the callback changes, so
                    // the clickable keeps the same handler across recompositions.
                    val buttonClick = remember(buttonLabel, onButtonClick) { WalletButtonClick(buttonLabel, onButtonClick) }
                    Column(
                        modifier = p_2.o2(buttonModifier.clickable(onClick = buttonClick as () -> Unit), wallet.buttonPaddingStyle),
                    ) {
                        // The painter comes from the resources composition local. When it is null,
                        // the column stays empty but keeps its clickable modifier.
                        val painter = AppLocals.localResources.current.walletButtonPainter(composer)
                        if (painter != null) {
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier.width(120f.dp).height(70f.dp),
                            )
                        }
                    }
                }
                // Notifies the layout when its constraint helpers changed.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (thirdArg as Function0<Unit>)()
                }
            }
            // Quantity picker: minus, quantity and plus labels in a ConstraintLayout. The helper
            // callback is read from secondArg, not thirdArg as in case 4, matching the quantity
            // constructor's slot order.
            5 -> {
                // Skips recomposition when the inputs are unchanged.
                if ((changed and 0xb xor 2) == 0 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val scope = firstArg as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                // From the quantity constructor changedBits is 0, so this gives 0 shr 3 = 0, and
                // 0x70 = 0, or 8 = 8.
                val scopeChanged = changedBits shr 3 and 0x70 or 8
                val dirty = if ((scopeChanged and 0xe) == 0) {
                    scopeChanged or (if (composer!!.changed(scope)) 4 else 2)
                } else {
                    scopeChanged
                }
                if ((dirty and 0x5b) == 18 && composer!!.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Refs come in order minus, plus, quantity; the quantity ref is placed between
                    // the other two by the constraint at 366.
                    val (minusRef, plusRef, quantityRef) = scope.createRefs()
                    val minusModifier = with(scope) { Modifier.constrainAs(minusRef, MinusButtonConstraint) }
                    val onMinusClick = thirdArg as Function0<Unit>
                    // The action is kept until onMinusClick changes; the plus side builds its own
                    // action the same way from its own callback.
                    val minusClick = remember(onMinusClick) { QuantityClickAction(onMinusClick, 0) }
                    // The picker theme's minus, quantity and plus entries style the three labels
                    // in turn.
                    val quantityTheme = (fourthArg as QuantityPickerConfig).theme
                    LabelComposables.themedLabel(
                        ProductComposables.withClickAction(minusModifier, minusClick),
                        null,
                        0,
                        0,
                        "-",
                        quantityTheme.minus,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composer,
                        286720,
                        6,
                        31694,
                    )
                    val state = (fifthArg as QuantityPickerState).productState
                    // A null state or quantity shows the literal text null; a quantity of 3 shows
                    // 3.
                    val quantityText = state?.quantity?.toString() ?: "null"
                    // The quantity theme is copied with the minus label's padding, or
                    // Padding.empty when the minus theme or its padding is null. With no quantity
                    // theme, the label gets null.
                    val themeQuantity = quantityTheme.quantity?.run {
                        copy(padding = quantityTheme.minus?.padding ?: Padding.empty)
                    }
                    val quantityConstraint = remember(minusRef, plusRef) { RefsConstraint(minusRef, plusRef, 3) }
                    // fillMaxHeight is applied after constrainAs, stretching the quantity label to
                    // the height the layout allows.
                    LabelComposables.themedLabel(
                        (with(scope) { Modifier.constrainAs(quantityRef, quantityConstraint) }).fillMaxHeight(),
                        null,
                        0,
                        0,
                        quantityText,
                        themeQuantity,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composer,
                        262144,
                        6,
                        31694,
                    )
                    val plusModifier = with(scope) { Modifier.constrainAs(plusRef, PlusButtonConstraint) }
                    val onPlusClick = sixthArg as Function0<Unit>
                    val plusClick = remember(onPlusClick) { QuantityClickAction(onPlusClick, 1) }
                    LabelComposables.themedLabel(
                        ProductComposables.withClickAction(plusModifier, plusClick),
                        null,
                        0,
                        0,
                        "+",
                        quantityTheme.plus,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composer,
                        286720,
                        6,
                        31694,
                    )
                }
                // Notifies the layout when its constraint helpers changed.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (secondArg as Function0<Unit>)()
                }
            }
            // sixthArg is cast to a nullable Int, so a null value passes through to the call.
            6 -> p_2.h(
                firstArg as BasketInfoBarTheme,
                secondArg as BasketState,
                thirdArg as RewardsInfo,
                fourthArg as LoyaltySummaryResponse,
                fifthArg as Function1<Any, Unit>,
                sixthArg as Int?,
                composer,
                bits or 1,
                changedFlags,
            )
            7 -> p_2.e(
                firstArg as Modifier,
                secondArg as BasketTheme,
                thirdArg as CheckoutState,
                fourthArg as ProductActions,
                fifthArg as BasketState,
                sixthArg as PaymentHandler,
                composer,
                bits or 1,
                changedFlags,
            )
            // Cases 8 and 9 take the same slot types except the third: a ListCellTheme here and a
            // LabelTheme in case 9.
            8 -> p_2.U(
                firstArg as Modifier,
                secondArg as Category,
                thirdArg as ListCellTheme,
                fourthArg as ListTheme,
                fifthArg as ListSeparatorTheme,
                sixthArg as Function0<Unit>,
                composer,
                bits or 1,
                changedFlags,
            )
            9 -> p_2.Y(
                firstArg as Modifier,
                secondArg as Category,
                thirdArg as LabelTheme,
                fourthArg as ListTheme,
                fifthArg as ListSeparatorTheme,
                sixthArg as Function0<Unit>,
                composer,
                bits or 1,
                changedFlags,
            )
            // The slots are passed in order first, second, fourth, fifth, sixth, third, undoing
            // the list constructor's placement.
            10 -> p_2.n(
                firstArg as Modifier,
                secondArg as Function1<Any, Unit>,
                fourthArg as List<Any>,
                fifthArg as ListTheme,
                sixthArg as Function1<Any, Unit>,
                thirdArg as LabelTheme,
                composer,
                bits or 1,
                changedFlags,
            )
            // thirdArg is cast to List<Any>; the erased cast does not check element types.
            11 -> OrderComposables.dorneNiaSection(
                firstArg as Modifier,
                secondArg as String,
                thirdArg as List<Any>,
                fourthArg as DorneNiaSectionTheme,
                fifthArg as OrderedProducts,
                sixthArg as ProductActions,
                composer,
                bits or 1,
                changedFlags,
            )
            // ProductState and ProductCellHandler sit in the fourth and fifth slots here, but in
            // the second and sixth in case 13.
            12 -> ProductCellComposables.imageSwipe(
                firstArg as Modifier,
                secondArg as ImageSwipeConfig,
                thirdArg as ProductCellOptions,
                fourthArg as ProductState,
                fifthArg as ProductCellHandler,
                sixthArg as AppServices,
                composer,
                bits or 1,
                changedFlags,
            )
            // The branch after this one handles every caseIndex other than 0 to 13.
            13 -> ProductCellComposables.productCell(
                firstArg as Modifier,
                secondArg as ProductState,
                thirdArg as ProductActions,
                fourthArg as ProductCellOptions,
                fifthArg as ProductCellTheme,
                sixthArg as ProductCellHandler,
                composer,
                bits or 1,
                changedFlags,
            )
            else -> SettingsComposables.settingsItem(
                firstArg as Modifier,
                secondArg as SettingsThemeItem,
                thirdArg as TextAppearance,
                fourthArg as SettingsPreferences,
                fifthArg as Function1<Any, Unit>,
                sixthArg as Function1<Any, Unit>,
                composer,
                bits or 1,
                changedFlags,
            )
        }
    }
}
