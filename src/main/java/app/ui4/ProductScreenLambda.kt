/*
 * Holds one of several composable bodies as a two-argument function object. When invoke receives a
 * Composer and a changed mask, kind selects the body, and the eight untyped slots first to eighth
 * carry that body's inputs. The four secondary constructors only reorder their arguments into
 * those slots, so every cast in a render path depends on the caller using the argument order that
 * matches its kind. Kinds 1, 5 to 9 and the fallback forward the slots to renderers in other
 * objects, passing changedFlags with its lowest bit set. Kind 0 picks a scaffold from the booking
 * view model's state, and kinds 2, 3, 4 and 10 build their column, row and box nodes inline from
 * theme, product and selection inputs. None of the bodies writes anything back into the slots.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui4
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import y0.*

import account.AccountState
import actions.ActionsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import appointment.AppointmentContent
import basket.BasketScreens
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.loyalty.LoyaltyViewModel
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.product.PriceAdjustment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.TierPointsRequirements
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.startscreen.StartScreenTheme
import com.dorravex.model.theme.subscription.SubscriptionBackground
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.model.vlayout.VLoyaltyNextTierRequirements
import com.dorravex.model.vlayout.VSubscriptionSelector
import com.dorravex.ui.basket.BasketViewModel
import common.ComposeUtils
import common.Strings
import components.Components
import core.AppSettings
import app.product2.PriceFormatter
import core.ThemeProvider
import data.ThemeRepository
import favourites.FavouritesState
import filters.FilterState
import kotlin.jvm.internal.Lambda
import listing.ListingState
import localization.StringProvider
import localization.TextResources
import locals.CompositionLocals
import loyalty.LoyaltyProfile
import media.MediaLoader
import app.pdp.ModuleState
import navigation.Navigator
import productcell.ProductCellParts
import styling.ListStyle
import topbar.BookingTopBar
import app.analytics.EventTracker
import ui.PointsLabelConstraints
import ui.PurchaseOption
import ui.TierClickAction
import ui.TierImageConstraints
import widgets.Widgets
import java.math.BigDecimal
import d0.MeasurePolicies

/**
 * Composable content shared by several screens (booking, loyalty tiers, subscription selector,
 * product cell and the recomposition entry points of other screens); [kind] picks the content.
 */
class ProductScreenLambda private constructor(
    val kind: Int,
    val changedFlags: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Builds the booking content: kind 0 with changedFlags fixed at 4. The slot order differs from
     * the parameter order. activity, scaffoldState and scope fill first to third, the four
     * MutableStates fill fourth to seventh in order, and selectionState goes last into eighth,
     * which renderBookingContent later casts to State. A null activity makes the non-null cast to
     * BookingActivity in renderBookingContent throw before anything is emitted.
     */
    constructor(
        activity: BookingActivity?,
        scaffoldState: t0.t3_2?,
        scope: CoroutineScope?,
        firstState: MutableState<*>?,
        secondState: MutableState<*>?,
        selectionState: y0.t1_2?,
        thirdState: MutableState<*>?,
        fourthState: MutableState<*>?
    ) : this(0, 4, activity, scaffoldState, scope, firstState, secondState, thirdState, fourthState, selectionState)

    /**
     * Puts thirdValue in third, purchaseOption in fourth and quantity in fifth, so the slots read
     * background, theme, thirdValue, purchaseOption, quantity, sixth, seventh, eighth. This is the
     * layout that kinds 3 and 4 read. For kind 3, thirdValue is read as a nullable PriceAdjustment
     * and sixth to eighth as product, view model and variation. For kind 4, thirdValue must be a
     * non-null ProductVariationState and sixth to eighth are read as view model, selector and
     * product.
     */
    constructor(
        background: SubscriptionBackground?,
        theme: SubscriptionSelectorTheme?,
        purchaseOption: MutableState<*>?,
        thirdValue: Any?,
        sixthValue: Any?,
        seventhValue: Any?,
        eighthValue: Any?,
        quantity: MutableState<*>?,
        changedFlags: Int,
        kind: Int
    ) : this(kind, changedFlags, background, theme, thirdValue, purchaseOption, quantity, sixthValue, seventhValue, eighthValue)

    /**
     * Keeps the values in slot order but moves callback into eighth. This fits the bodies that
     * cast eighth to a one-argument function: kinds 1, 2, 5 and 10. changedFlags sits second here,
     * while kind is still last.
     */
    constructor(
        firstValue: Any?,
        changedFlags: Int,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        sixthValue: Any?,
        seventhValue: Any?,
        callback: Function1<*, *>?,
        kind: Int
    ) : this(kind, changedFlags, firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, callback)

    /**
     * Plain pass-through: the eight values fill first to eighth in the order given, and kind and
     * changedFlags come last.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        sixthValue: Any?,
        seventhValue: Any?,
        eighthValue: Any?,
        changedFlags: Int,
        kind: Int
    ) : this(kind, changedFlags, firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue, eighthValue)

    /**
     * Lets callers that hold this object as a (Composer, Int) -> Unit reach renderContent; changed
     * is passed on as received.
     */
    override fun invoke(composer: Composer, changed: Int) = renderContent(composer, changed)

    /**
     * changed is the mask supplied at each invocation and is used only by the inline bodies for
     * their early exit. changedFlags is fixed at construction and is what the forwarding kinds
     * pass on. Only kinds 0 to 10 have their own branch, so any other value, negatives included,
     * falls through to renderWishlist.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderBookingContent(composer, changed)
            1 -> renderLoginContent(composer, changed)
            2 -> renderLoyaltyContent(composer, changed)
            3 -> {
                // The test holds when bit 1 of changed is set and bits 0 and 3 are clear. For
                // example, changed 6 gives 6 and 0xb = 2 and qualifies, while 3 gives 3 and 10
                // gives 10 and do not. Only then is composerImpl.I() consulted, and when it
                // returns true the body calls e0() and emits nothing more.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The Modifier companion is the base for every child modifier in this body. Only
                // the outer column adds background.padding, through p_2.o2, so the inner rows and
                // boxes start from no padding.
                val modifier = Modifier
                // These casts fix the slot contract for kind 3: first, second, fourth, sixth and
                // seventh must be present and of the named types. A null or mismatched value fails
                // here with an exception before any node is created.
                val background = first as SubscriptionBackground
                val columnModifier = kotlin.jvm.internal.p_2.o2(modifier, background.padding)
                val theme = second as SubscriptionSelectorTheme
                // Typed as State, so this body only reads the current purchase option to style the
                // check mark and never changes the selection itself.
                val purchaseOption: State<*> = fourth as MutableState<*>
                // A null adjustment is allowed and selects the fallback price label further down.
                val adjustment = third as PriceAdjustment?
                val product = sixth as ProductState
                val viewModel = seventh as ModularProductViewModel
                // variation and quantity may be null; they are only handed on to the quantity
                // dropdown.
                val variation = eighth as ProductVariationState?
                val quantity = fifth as MutableState<*>?
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-483455358)
                val verticalArrangement = Arrangement.Top
                val horizontalAlignment = rm.b.P
                // The outer column stacks the selector row, the separator, the quantity box and
                // the optional disclaimer from the top down, using Arrangement.Top with the rm.b.P
                // alignment.
                val columnPolicy = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composerImpl)
                composerImpl.l0(-1323940314)
                // The compound key hash and the p() result are captured before the node is set up,
                // so that they can be handed to the node afterwards in the same pass.
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                val applier = composerImpl.a
                // If the composer's a field is not a y0.d_2, e1_2.n1() is called and a
                // NullPointerException is thrown, so nothing of this body is emitted. The same
                // check is repeated before every nested node below, always against the applier
                // value read here.
                if (applier !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                // When M is set, o receives the shared node factory; otherwise z0 is called. Every
                // nested node below follows this same branch.
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                // The column's measure policy and captured locals are each handed to Components.k2
                // together with the matching node-companion setter.
                Components.k2(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                Components.k2(composerImpl, columnLocals, setLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                // The key-hash setter runs only when M is set or L() differs from the hash
                // captured above, so an unchanged node skips this update.
                if (composerImpl.M || composerImpl.L() != columnHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                }
                // The outer column's content is the Row built next, with the check box and the
                // title and price column side by side.
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, columnContent, composerImpl, 0, 2058660585)
                val rowAlignment = rm.b.I
                composerImpl.l0(693286680)
                val horizontalArrangement = Arrangement.Start
                // The top row uses Arrangement.Start with the rm.b.I alignment, which are reused
                // below for the title row.
                val rowPolicy = MeasurePolicies.row(horizontalArrangement, rowAlignment, composerImpl)
                composerImpl.l0(-1323940314)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.p()
                val rowContent = androidx.compose.ui.layout.a_2.o(modifier)
                if (applier !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, rowPolicy, setMeasurePolicy, composerImpl, rowLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != rowHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, rowContent, composerImpl, 0, 2058660585)
                // The 24 dp value is both the size of the check box and the start padding of the
                // quantity and disclaimer boxes. The row places the text column right after the 24
                // dp check box, so content below the row lines up with the title text.
                val indent = 24f
                val checkModifier = modifier.size(indent.dp)
                val checkPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, rm.b.t, false, composerImpl, -1323940314)
                val checkHash = composerImpl.compoundKeyHash
                val checkLocals = composerImpl.p()
                val checkContent = androidx.compose.ui.layout.a_2.o(checkModifier)
                if (applier !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, checkPolicy, setMeasurePolicy, composerImpl, checkLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != checkHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(checkHash, composerImpl, checkHash, setKeyHash)
                }
                checkContent.invoke(y0.u2_2(composerImpl), composerImpl, 0)
                composerImpl.l0(2058660585)
                val checkIcon = Components.checkIcon()
                // Worked case: with ONETIME selected and checkCircleTheme present, the tint is the
                // theme color passed through p_2.i1 into Color. With ONETIME selected and no
                // checkCircleTheme, it is p1.q_2.h. With SUBSCRIPTION or any other value selected,
                // it is p1.q_2.i regardless of theme.
                val selected = purchaseOption.value
                val oneTime = PurchaseOption.ONETIME
                val tint: Long
                if (selected == oneTime) {
                    if (background.checkCircleTheme == null) {
                        tint = p1.q_2.h
                    } else {
                        val checkCircleTheme = background.checkCircleTheme
                        tint = Color(kotlin.jvm.internal.p_2.i1(checkCircleTheme?.color)).value.toLong()
                    }
                } else {
                    tint = p1.q_2.i
                }
                val iconModifier = modifier.size(16f.dp)
                // Falls back to 2 when checkCircleTheme, its borderStyle or the width is missing,
                // so an unthemed check gets a 2 dp border and a theme width of 3 gives 3 dp.
                val borderWidth = (background.checkCircleTheme?.borderStyle?.width ?: 2).toFloat()
                val borderColor: Long
                // The border color follows the same selection test as the tint. Unselected gives
                // p1.q_2.d, selected without a theme gives p1.q_2.h, and selected with a theme
                // gives the borderStyle color, passed through p_2.i1 into Color.
                if (purchaseOption.value != oneTime) {
                    borderColor = p1.q_2.d
                } else if (background.checkCircleTheme == null) {
                    borderColor = p1.q_2.h
                } else {
                    val color = background.checkCircleTheme?.borderStyle?.color
                    borderColor = Color(kotlin.jvm.internal.p_2.i1(color)).value.toLong()
                }
                // The border and the tint are applied to a 16 dp icon that sits inside the 24 dp
                // box built above.
                t0.k2_2.b(checkIcon, iconModifier.border(borderWidth.dp, Color(borderColor.toULong()), p0.i_2.a), tint, composerImpl, 48, 0)
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                // The text column beside the check holds the title row and then the price row.
                val textColumnPolicy = d0.LayoutGroupSteps.columnMeasurePolicy(composerImpl, -483455358, verticalArrangement, horizontalAlignment, composerImpl, -1323940314)
                val textColumnHash = composerImpl.compoundKeyHash
                val textColumnLocals = composerImpl.p()
                val textColumnContent = androidx.compose.ui.layout.a_2.o(modifier)
                if (applier !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, textColumnPolicy, setMeasurePolicy, composerImpl, textColumnLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != textColumnHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(textColumnHash, composerImpl, textColumnHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, textColumnContent, composerImpl, 0, 2058660585)
                val titlePolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, horizontalArrangement, rowAlignment, composerImpl, -1323940314)
                val titleHash = composerImpl.compoundKeyHash
                val titleLocals = composerImpl.p()
                val titleContent = androidx.compose.ui.layout.a_2.o(modifier)
                if (applier !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, titlePolicy, setMeasurePolicy, composerImpl, titleLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != titleHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(titleHash, composerImpl, titleHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, titleContent, composerImpl, 0, 2058660585)
                val rowScope = i0.RowScopeHolder.instance
                // The title text is the literal "One time purchase", styled with theme.title.
                Components.label(null, null, 0, 0, "One time purchase", theme.title, null, null, null, null, false, 0,
                    null, false, null, composerImpl, 286720, 0, 32719)
                // rowScope.a(modifier, 1.0f, true) is placed after the title inside the same row.
                androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1.0f, true), composerImpl, 0)
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.y()
                composerImpl.y()
                // The price row uses the rm.b.M alignment, unlike the title row. This block reads
                // the composer through E, D, H and Z, where the blocks above use p, a, M and L.
                val pricePolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, horizontalArrangement, rm.b.M, composerImpl, -1323940314)
                val priceHash = composerImpl.compoundKeyHash
                val priceLocals = composerImpl.E()
                val priceNodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val priceContent = androidx.compose.ui.layout.a_2.o(modifier)
                if (composerImpl.D() !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.H()) {
                    composerImpl.o(priceNodeFactory)
                } else {
                    composerImpl.z0()
                }
                Components.e1(composerImpl)
                Components.k2(composerImpl, pricePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                Components.k2(composerImpl, priceLocals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val priceSetKeyHash = e2.ComposeUiNodeCompanion.Constructor()
                if (composerImpl.H() || composerImpl.Z() != priceHash) {
                    composerImpl.w0(priceHash)
                    composerImpl.c(priceHash, priceSetKeyHash)
                }
                y0.u2_2.b(composerImpl)
                priceContent.invoke(y0.u2_2.a(composerImpl), composerImpl, 0)
                composerImpl.l0(2058660585)
                // With an adjustment, the price comes from the adjustment's own amount. Without
                // one, the product's current original price string is shown instead.
                if (adjustment != null) {
                    composerImpl.l0(876107020)
                    // The amount goes through its string form into BigDecimal, so the decimal
                    // holds the printed digits. If the price or amount is missing, decimal is null
                    // and no price label is emitted in this branch.
                    val decimal = adjustment.price?.amount?.let { BigDecimal(it.toString()) }
                    if (decimal != null) {
                        // The amount is formatted by the view model's price formatter. The style
                        // is discountedPrice whenever the product's current price is discounted,
                        // even though the number itself comes from the adjustment.
                        Components.label(null, null, 0, 0, PriceFormatter.formatAmount(viewModel.priceFormatter, decimal),
                            if (product.currentPrice.isDiscounted) theme.discountedPrice else theme.regularPrice, null,
                            null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
                    }
                    composerImpl.y()
                } else {
                    composerImpl.l0(876107692)
                    // Here the already formatted originalPrice string of the current price is
                    // shown as it is, with the same discounted or regular style choice.
                    Components.label(null, null, 0, 0, product.currentPrice.originalPrice,
                        if (product.currentPrice.isDiscounted) theme.discountedPrice else theme.regularPrice, null, null,
                        null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
                    composerImpl.y()
                }
                // A compare-at label appears only when the current price is a
                // PriceState.OriginalPrice whose discountState is Discounted. Any other price
                // state skips it, whether or not an adjustment exists.
                val originalPriceState = product.currentPrice as? PriceState.OriginalPrice
                composerImpl.l0(-904834933)
                if (originalPriceState != null) {
                    if (originalPriceState.discountState is ProductDiscountState.Discounted) {
                        val discountState = originalPriceState.discountState as ProductDiscountState.Discounted
                        val originalPrice = discountState.originalPrice
                        val compareAtTheme = theme.compareAtPrice
                        // The compare-at theme is copied with a strikethrough text decoration.
                        // When theme.compareAtPrice is null, the label still shows the original
                        // price, with a null style.
                        Components.label(null, null, 0, 0, originalPrice,
                            compareAtTheme?.copy(textStyle = compareAtTheme.textStyle.copy(textDecoration = "strikethrough")),
                            null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
                    }
                }
                composerImpl.y()
                composerImpl.y()
                composerImpl.x()
                composerImpl.y()
                composerImpl.y()
                composerImpl.y()
                composerImpl.x()
                composerImpl.y()
                composerImpl.y()
                composerImpl.y()
                composerImpl.x()
                composerImpl.y()
                composerImpl.y()
                // The separator spans the full width plus separatorTheme padding and uses
                // separatorTheme's color, passed through p_2.i1 into Color, and its width.
                // separatorTheme is dereferenced without a null check.
                kotlinx.coroutines.e0_2.k(
                    kotlin.jvm.internal.p_2.o2(modifier.fillMaxWidth(), background.separatorTheme.padding),
                    Color(kotlin.jvm.internal.p_2.i1(background.separatorTheme.color)).value.toLong(),
                    background.separatorTheme.width, 0.0f, composerImpl, 0, 8
                )
                // The quantity box is indented by the same 24 dp as the check box, so the dropdown
                // starts under the title text.
                val quantityModifier = modifier.padding(start = indent.dp)
                val quantityPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, rm.b.i, false, composerImpl, -1323940314)
                val quantityHash = composerImpl.compoundKeyHash
                val quantityLocals = composerImpl.E()
                val quantityNodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val quantityContent = androidx.compose.ui.layout.a_2.o(quantityModifier)
                if (composerImpl.D() !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.H()) {
                    composerImpl.o(quantityNodeFactory)
                } else {
                    composerImpl.z0()
                }
                Components.e1(composerImpl)
                Components.k2(composerImpl, quantityPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                Components.k2(composerImpl, quantityLocals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val quantitySetKeyHash = e2.ComposeUiNodeCompanion.Constructor()
                if (composerImpl.H() || composerImpl.Z() != quantityHash) {
                    composerImpl.w0(quantityHash)
                    composerImpl.c(quantityHash, quantitySetKeyHash)
                }
                y0.u2_2.b(composerImpl)
                quantityContent.invoke(y0.u2_2.a(composerImpl), composerImpl, 0)
                composerImpl.l0(2058660585)
                // Exactly one quantity dropdown is emitted. shown becomes Unit only when
                // theme.quantityDropdown exists, and the second call runs only when shown is still
                // null.
                val quantityDropdown = theme.quantityDropdown
                composerImpl.l0(-1863810519)
                val shown: Unit?
                if (quantityDropdown == null) {
                    shown = null
                } else {
                    // Uses the theme's own dropdown styling with no background override. The flags
                    // keep only the 0xe000 bits of changedFlags, so changedFlags 0x6000 yields
                    // 0x6000 or 0x31246 = 0x37246.
                    Widgets.quantityDropdown(modifier, product, variation, theme, quantity, null, null, composerImpl,
                        (changedFlags and 0xe000) or 0x31246, 64)
                    shown = Unit
                }
                composerImpl.y()
                composerImpl.l0(-904833680)
                // This fallback passes background.quantityDropdown as the extra style and uses
                // base 0x41246 instead of 0x31246; with changedFlags 0x6000 it yields 0x47246.
                if (shown == null) {
                    Widgets.quantityDropdown(modifier, product, variation, theme, quantity, background.quantityDropdown,
                        null, composerImpl, (changedFlags and 0xe000) or 0x41246, 64)
                }
                composerImpl.y()
                composerImpl.y()
                composerImpl.x()
                composerImpl.y()
                composerImpl.y()
                // The one-time disclaimer box is emitted only when the theme defines
                // disclaimerOneTime, and it sits under the same 24 dp indent.
                val disclaimerOneTime = theme.disclaimerOneTime
                if (disclaimerOneTime != null) {
                    val disclaimerModifier = modifier.padding(start = indent.dp)
                    val disclaimerPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, rm.b.i, false, composerImpl, -1323940314)
                    val disclaimerHash = composerImpl.compoundKeyHash
                    val disclaimerLocals = composerImpl.E()
                    val disclaimerNodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val disclaimerContent = androidx.compose.ui.layout.a_2.o(disclaimerModifier)
                    if (composerImpl.D() !is y0.d_2) {
                        app.ui.compose3.e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.H()) {
                        composerImpl.o(disclaimerNodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    Components.e1(composerImpl)
                    Components.k2(composerImpl, disclaimerPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    Components.k2(composerImpl, disclaimerLocals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val disclaimerSetKeyHash = e2.ComposeUiNodeCompanion.Constructor()
                    if (composerImpl.H() || composerImpl.Z() != disclaimerHash) {
                        composerImpl.w0(disclaimerHash)
                        composerImpl.c(disclaimerHash, disclaimerSetKeyHash)
                    }
                    y0.u2_2.b(composerImpl)
                    disclaimerContent.invoke(y0.u2_2.a(composerImpl), composerImpl, 0)
                    composerImpl.l0(2058660585)
                    val text = disclaimerOneTime.text
                    // A theme entry without text still produces a label, with an empty string and
                    // the entry itself as style.
                    Components.label(null, null, 0, 0, text ?: "", disclaimerOneTime, null, null, null, null, false, 0,
                        null, false, null, composerImpl, 262144, 0, 32719)
                    composerImpl.y()
                    composerImpl.x()
                    composerImpl.y()
                    composerImpl.y()
                }
                composerImpl.y()
                composerImpl.x()
                composerImpl.y()
                composerImpl.y()
            }
            4 -> renderSubscriptionSelector(composer, changed)
            // Like kinds 6 to 9, this kind casts every slot to a nullable type, so null inputs
            // reach the renderer unchanged. It ignores changed and passes changedFlags with bit 0
            // set: 4 becomes 5, while an odd value such as 7 stays 7.
            5 -> kotlin.jvm.internal.p_2.k0(
                first as ModuleConfig?, second as ProductState?, third as ProductVariationState?,
                fourth as EventTracker?, fifth as ModuleState?, sixth as Navigator?, seventh as Function1<*, *>?,
                eighth as Function1<*, *>?, composer, changedFlags or 1
            )
            // Slots third and sixth to eighth must hold zero-argument functions and fourth and
            // fifth one-argument functions. Any other function type fails its cast.
            6 -> Widgets.actionsContent(
                first as Modifier?, second as ActionsState?, third as Function0<*>?, fourth as Function1<*, *>?,
                fifth as Function1<*, *>?, sixth as Function0<*>?, seventh as Function0<*>?, eighth as Function0<*>?,
                composer, changedFlags or 1
            )
            // fourth carries the start screen state and third a raw List, which is cast without
            // checking its element type.
            7 -> Components.startScreenContent(
                first as VennStyles?, second as StartScreenTheme?, third as List<*>?, fourth as StartScreenState?,
                fifth as Navigator?, sixth as Function1<*, *>?, seventh as Function0<*>?, eighth as Function0<*>?,
                composer, changedFlags or 1
            )
            // Each basket dependency arrives through its own slot, and the basket view model comes
            // last, in eighth.
            8 -> BasketScreens.basketContent(
                first as BasketTheme?, second as StringProvider?, third as MediaLoader?, fourth as PriceFormatter?,
                fifth as EventTracker?, sixth as Function0<*>?, seventh as ThemeProvider?, eighth as BasketViewModel?,
                composer, changedFlags or 1
            )
            // The listing renderer receives its state, filters, settings, style and text
            // resources, followed by three zero-argument callbacks.
            9 -> Components.listingContent(
                first as ListingState?, second as FilterState?, third as AppSettings?, fourth as ListStyle?,
                fifth as TextResources?, sixth as Function0<*>?, seventh as Function0<*>?, eighth as Function0<*>?,
                composer, changedFlags or 1
            )
            // Only the product cell among the delegating kinds consults changed for an early exit.
            10 -> renderProductCell(composer, changed)
            else -> renderWishlist(composer)
        }
    }

    /**
     * Reached for every kind outside 0 to 10. Like the other forwarding bodies, it receives no
     * changed mask and passes changedFlags with bit 0 set.
     */
    private fun renderWishlist(composer: Composer) {
        Components.wishlistContent(
            first as ThemeProvider?, second as WishlistTheme?, third as FavouritesState?,
            fourth as ProductCardOrientation?, fifth as VennStyles?, sixth as EventTracker?, seventh as StringProvider?,
            eighth as MediaLoader?, composer, changedFlags or 1
        )
    }

    /**
     * Builds the next-tier text and a clickable tier image, positioned through references taken
     * from the first slot. It compares first's b value before and after the body and invokes the
     * second slot if that value moved.
     */
    private fun renderLoyaltyContent(composer: Composer, changed: Int) {
        // Equivalent to the (changed and 0xb) == 2 test used in the other bodies: xor with 2 gives
        // zero only when the masked value is exactly 2.
        if (((changed and 0xb) xor 2) == 0) {
            val composerImpl = composer as y0.z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }
        val modifier = Modifier
        val scope = first as c3.r_2
        // Captured before scope.j() and any emission, so the comparison at the end sees whether b
        // changed during this body.
        val helpersHash = scope.b
        scope.j()
        // Moves changedFlags right by 3, keeps the 0x70 bits and sets bit 3. For example,
        // changedFlags 0x380 gives 0x70 or 8 = 0x78, and changedFlags 0 gives 8.
        val innerFlags = ((changedFlags shr 3) and 0x70) or 8
        val composerImpl = composer as y0.z_2
        val scopeFlags = if ((innerFlags and 0xe) == 0) innerFlags or (if (composerImpl.g(scope)) 4 else 2) else innerFlags
        if ((scopeFlags and 0x5b) == 18 && composerImpl.I()) {
            composerImpl.e0()
        } else {
            // textRef and imageRef come from scope.i() and are passed to c3.r_2.g together with
            // PointsLabelConstraints and TierImageConstraints to build the text and image
            // modifiers.
            val refs = scope.i()
            val textRef = refs.b()
            val imageRef = refs.c()
            // The unit word comes from the loyalty view model in third, so the label reads in
            // whatever unit that model reports.
            val pointsName = (third as LoyaltyViewModel).pointsUnit.label()
            val builder = StringBuilder()
            val requirements = fourth as TierPointsRequirements
            val nextTierPoints = requirements.nextTierPoints
            val cumulativeSpend = (fifth as LoyaltyProfile).account.cumulativeSpend
            // The remaining amount is nextTierPoints minus cumulativeSpend, with a missing spend
            // counting as 0.0. toInt drops the fraction. For example, 500.0 minus 120.5 gives
            // 379.5, which becomes 379, so the text is "379 " followed by the unit word. A spend
            // above the target produces a negative number.
            val pointsText = builder.append((nextTierPoints - (cumulativeSpend ?: 0.0)).toInt()).append(' ')
                .append(pointsName).toString()
            val textModifier = c3.r_2.g(modifier, textRef, PointsLabelConstraints.INSTANCE)
            val tierRequirements = sixth as VLoyaltyNextTierRequirements
            val label = tierRequirements.label
            val text = label?.text
            // The label text is a template filled with the remaining points and the next tier's name.
            val annotatedText = if (text != null) {
                // The arguments are positional: the points text comes first and the next tier name
                // second, with an empty string when the name is null. The value labels are listed
                // in the same order.
                val args = arrayOf(pointsText, requirements.nextTierName ?: "")
                kotlin.jvm.internal.p_2.x2(text, args,
                    listOf(tierRequirements.pointsValueLabel, tierRequirements.tierValueLabel),
                    seventh as StringProvider?)
            } else {
                // Used when the requirements have no label or the label has no text; the label
                // call below still runs with this empty text.
                AnnotatedString("", null, 6)
            }
            // The raw label object is passed alongside the built text, and composer is passed as
            // received, not as the y0.z_2 cast.
            Components.annotatedLabel(textModifier, 0, 0, annotatedText, tierRequirements.label, null, null, null, false,
                composer, 32768, 486)
            // The tap action wraps the eighth callback and the requirements in a TierClickAction.
            // eighth may be null, because the cast is to a nullable function.
            val imageModifier = Widgets.clickableWithoutIndication(
                c3.r_2.g(modifier, imageRef, TierImageConstraints.INSTANCE),
                TierClickAction(3, eighth as Function1<*, *>?, requirements)
            )
            val boxPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, rm.b.i, false, composerImpl, -1323940314)
            val boxHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.p()
            val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
            val boxContent = androidx.compose.ui.layout.a_2.o(imageModifier)
            if (composerImpl.a !is y0.d_2) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            Components.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
            Components.k2(composerImpl, boxLocals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.M || composerImpl.L() != boxHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
            }
            d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, boxContent, composerImpl, 0, 2058660585)
            // A missing image or url yields an empty string, and the image object itself is still
            // passed to remoteImage.
            val url = tierRequirements.image?.url ?: ""
            ComposeUtils.remoteImage(null, url, tierRequirements.image, false, null, false, null, null, composerImpl, 512, 249)
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        }
        // second is cast to a non-null function only when b differs from the captured value, so a
        // null second is tolerated as long as b is unchanged.
        if (scope.b != helpersHash) {
            (second as Function0<*>).invoke()
        }
    }

    /**
     * Chooses the booking screen from the current state of the activity's calendar view model. A
     * form state gets a scaffold with a top bar and the form. An appointment state gets either a
     * full-size loading box or a scaffold with the appointment content. A summary state gets a
     * scaffold without a top bar. Any other state emits no content.
     */
    private fun renderBookingContent(composer: Composer, changed: Int) {
        // Same early exit as kind 3: for example, changed 6 qualifies and e0() runs when I()
        // returns true.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as y0.z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }
        // The activity slot must be a non-null BookingActivity, because the view model and the
        // theme provider are both reached through it.
        val activity = first as BookingActivity
        // Read once to choose the branch; each branch that needs typed state reads the value again
        // with a safe cast.
        val screenState = activity.getCalendarViewModel().state.value
        val composerImpl = composer as y0.z_2
        // Each branch begins with its own l0 call carrying a distinct number and ends with
        // v(false), including the empty else branch.
        if (screenState is BookingFormState) {
            composerImpl.l0(326736876)
            // The theme provider must be a ThemeRepository, or this cast throws; the booking theme
            // is taken from its styles.
            val bookingTheme = (activity.getThemeProvider() as ThemeRepository).getStyles().bookingTheme
            val formState = activity.getCalendarViewModel().state.value as? BookingFormState
            // The top bar is a BookingTopBar built from the booking theme and the activity. The
            // form content receives changedFlags, the scaffold state from second, the four mutable
            // states from fourth to seventh, the State from eighth, the activity, the re-read form
            // state, the theme and the coroutine scope from third.
            t0.ScaffoldCalls.scaffold(null, null, ComposeUtils.k0(composerImpl, 1114837070, BookingTopBar(11, bookingTheme, activity)),
                null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                ComposeUtils.k0(composerImpl, 1111391431,
                    BookingFormContent(changedFlags, second as t0.t3_2?, fourth as MutableState<*>?,
                        fifth as MutableState<*>?, sixth as MutableState<*>?, seventh as MutableState<*>?,
                        eighth as State<*>?, activity, formState, bookingTheme, third as CoroutineScope?)),
                composerImpl, 384, 12582912, 131067)
            composerImpl.v(false)
        } else if (screenState is AppointmentState) {
            // The appointment branch reads appointmentTheme instead of bookingTheme, and the
            // loading check decides between the two inner layouts.
            composerImpl.l0(326765470)
            val appointmentTheme = (activity.getThemeProvider() as ThemeRepository).getStyles().appointmentTheme
            val appointmentState = activity.getCalendarViewModel().state.value as? AppointmentState
            // Only a non-null state whose isLoading is true shows the loader. A null re-read state
            // falls to the scaffold branch and is passed to AppointmentContent as null.
            if (appointmentState != null && appointmentState.isLoading) {
                composerImpl.l0(752213055)
                val boxModifier = Modifier.fillMaxSize()
                composerImpl.l0(733328855)
                val boxPolicy = MeasurePolicies.box(rm.b.t, false, composerImpl)
                composerImpl.l0(-1323940314)
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (composerImpl.a !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                Components.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                Components.k2(composerImpl, boxLocals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != boxHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, boxContent, composerImpl, 0, 2058660585)
                // The loading indicator color comes from the repository styles'
                // loadingIndicatorColor, inside a full-size box aligned by rm.b.t.
                kotlin.jvm.internal.p_2.F0(null,
                    (activity.getThemeProvider() as ThemeRepository).getStyles().loadingIndicatorColor.color,
                    composerImpl, 0, 1)
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
                composerImpl.v(false)
            } else {
                composerImpl.l0(752213386)
                // The appointment scaffold mirrors the form scaffold, with a BookingTopBar built
                // from appointmentTheme and AppointmentContent as its content.
                t0.ScaffoldCalls.scaffold(null, null, ComposeUtils.k0(composerImpl, -1249306154, BookingTopBar(12, appointmentTheme, activity)),
                    null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    ComposeUtils.k0(composerImpl, 1500974717, AppointmentContent(appointmentTheme, appointmentState, activity, 2)),
                    composerImpl, 384, 12582912, 131067)
                composerImpl.v(false)
            }
            composerImpl.v(false)
        } else if (screenState is BookingSummaryState) {
            // The summary branch shares the booking theme with the form branch but passes null as
            // the top bar.
            composerImpl.l0(326775161)
            val bookingTheme = (activity.getThemeProvider() as ThemeRepository).getStyles().bookingTheme
            // Summary content receives the State from eighth and the mutable states from fifth to
            // seventh. The MutableState in fourth is not used here.
            t0.ScaffoldCalls.scaffold(null, null, null, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                ComposeUtils.k0(composerImpl, -1385058042,
                    BookingSummaryContent(bookingTheme, activity, eighth as State<*>?, fifth as MutableState<*>?,
                        sixth as MutableState<*>?, seventh as MutableState<*>?, 0)),
                composerImpl, 0, 12582912, 131071)
            composerImpl.v(false)
        } else {
            // For any state other than the three handled ones, only the l0 and v(false) pair runs
            // and no scaffold is shown.
            composerImpl.l0(326779906)
            composerImpl.v(false)
        }
    }

    /**
     * The changed argument is not used. Slot fourth must hold a two-argument function, fifth to
     * seventh zero-argument functions and eighth a one-argument function.
     */
    private fun renderLoginContent(composer: Composer, changed: Int) {
        Components.loginContent(
            first as AccountState?, second as TextResources?, third as AppSettings?, fourth as Function2<*, *, *>?,
            fifth as Function0<*>?, sixth as Function0<*>?, seventh as Function0<*>?, eighth as Function1<*, *>?,
            composer, changedFlags or 1
        )
    }

    /**
     * Builds a product card as a column with a full-width header on top and a fixed-height white
     * details area below it. The details area shows the name, the current or "from" price with an
     * optional discount percentage, and a struck-through original price.
     */
    private fun renderProductCell(composer: Composer, changed: Int) {
        // Same early-exit rule as the other inline bodies: (changed and 0xb) must equal 2 and I()
        // must return true.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as y0.z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }
        // modifier and product must be present. Tracker, options, theme and the three callbacks
        // are nullable and are passed through to the header as they are.
        val modifier = first as Modifier
        val product = second as ProductState
        val tracker = third as EventTracker?
        val options = fourth as ProductCellOptions?
        val cellTheme = fifth as ProductCellTheme?
        val onProductClick = sixth as Function2<*, *, *>?
        val firstCallback = seventh as Function1<*, *>?
        val secondCallback = eighth as Function1<*, *>?
        val flags = changedFlags
        // Keeps bits 1 to 3 of changedFlags, so the result lies between 0 and 14.
        val modifierFlags = flags and 0xe
        val composerImpl = composer as y0.z_2
        composerImpl.l0(-483455358)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = rm.b.P
        val columnPolicy = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.l0(-1323940314)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.p()
        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val columnContent = androidx.compose.ui.layout.a_2.o(modifier)
        val materializeFlags = ((((modifierFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
        val hasApplier = composerImpl.a is y0.d_2
        if (!hasApplier) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
        Components.k2(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
        Components.k2(composerImpl, columnLocals, setLocals)
        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        if (composerImpl.M || composerImpl.L() != columnHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
        }
        x7.LayoutNodeSteps.materialize((materializeFlags shr 3) and 0x70, columnContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl),
            composerImpl, 2058660585)
        if (((((modifierFlags shr 6) and 0x70) or 6) and 0x51) == 16 && composerImpl.I()) {
            composerImpl.e0()
        } else {
            val baseModifier = Modifier
            val headerModifier = baseModifier.fillMaxWidth(1.0f)
            val shiftedFlags = flags shr 3
            // The header flags keep bits 0x380 of changedFlags unchanged, add 0x9046, and take the
            // 0x70000, 0x380000 and 0x1c00000 fields from changedFlags shifted right by 3. For
            // example, 0x400180 gives 0x180, 0x9046 and 0x80000, which combine to 0x891C6.
            ProductCellParts.header(headerModifier, product, tracker, options, cellTheme, onProductClick, firstCallback,
                secondCallback, composerImpl,
                (flags and 0x380) or 0x9046 or (0x70000 and shiftedFlags) or (0x380000 and shiftedFlags) or
                    (shiftedFlags and 0x1c00000), 0)
            // The details area fills the available size on a white background and is then given a
            // fixed height.
            val detailsBackground = baseModifier.fillMaxSize().background(Color.White)
            // Defaults to 120 dp when there is no cell theme or no detailsViewHeight. A theme
            // value of 96 gives a 96 dp details area.
            val detailsHeight = cellTheme?.detailsViewHeight ?: 120f
            val detailsModifier = detailsBackground.height(detailsHeight.dp)
            // Arrangement.SpaceBetween with two children puts the name at the top of the details
            // area and the price column at its bottom.
            val detailsPolicy = d0.LayoutGroupSteps.columnMeasurePolicy(composerImpl, -483455358, Arrangement.SpaceBetween, horizontalAlignment, composerImpl, -1323940314)
            val detailsHash = composerImpl.compoundKeyHash
            val detailsLocals = composerImpl.p()
            val detailsContent = androidx.compose.ui.layout.a_2.o(detailsModifier)
            if (!hasApplier) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, detailsPolicy, setMeasurePolicy, composerImpl, detailsLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != detailsHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(detailsHash, composerImpl, detailsHash, setKeyHash)
            }
            detailsContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
            composerImpl.l0(2058660585)
            // The product name uses the cell theme's subtitle style and passes 2 in both of the
            // third and fourth arguments.
            Components.label(null, null, 2, 2, product.productName, cellTheme?.subtitle, null, null, null, null, false,
                0, null, false, null, composerImpl, 265600, 6, 31683)
            // The prices column holds the current-price row and then the original-price row.
            val pricesPolicy = d0.LayoutGroupSteps.columnMeasurePolicy(composerImpl, -483455358, verticalArrangement, horizontalAlignment, composerImpl, -1323940314)
            val pricesHash = composerImpl.compoundKeyHash
            val pricesLocals = composerImpl.p()
            val pricesContent = androidx.compose.ui.layout.a_2.o(baseModifier)
            if (!hasApplier) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, pricesPolicy, setMeasurePolicy, composerImpl, pricesLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != pricesHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(pricesHash, composerImpl, pricesHash, setKeyHash)
            }
            x7.LayoutNodeSteps.materialize(0, pricesContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val currentPriceModifier = baseModifier.fillMaxWidth(1.0f)
            val rowAlignment = rm.b.L
            val horizontalArrangement = Arrangement.Start
            val currentPricePolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, horizontalArrangement, rowAlignment, composerImpl, -1323940314)
            val currentPriceHash = composerImpl.compoundKeyHash
            val currentPriceLocals = composerImpl.p()
            val currentPriceContent = androidx.compose.ui.layout.a_2.o(currentPriceModifier)
            if (!hasApplier) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, currentPricePolicy, setMeasurePolicy, composerImpl,
                currentPriceLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != currentPriceHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(currentPriceHash, composerImpl, currentPriceHash, setKeyHash)
            }
            d0.LayoutGroupSteps.materializeThenGroups(0, currentPriceContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl,
                2058660585, 50457219)
            // The theme provider is read from CompositionLocals and must be a ThemeRepository; its
            // product settings decide whether a "from" price may appear.
            val showFromPrice = (composerImpl.m(CompositionLocals.LocalThemeProvider) as ThemeRepository)
                .getProductSettings().showFromPrice
            // Components.shouldShowFromPrice receives the setting, the variations and the cheapest
            // selling plan's price. When it returns true, the text comes from fromPriceText with
            // the localized "from" label and the cheapest price, but only if a cheapest plan
            // exists. Otherwise the current original price string is used.
            val variations = product.variations
            val cheapestSellingPlan = product.cheapestSellingPlan
            val priceText: String?
            if (Components.shouldShowFromPrice(showFromPrice, variations, cheapestSellingPlan?.price)) {
                // If the plan is missing here, priceText stays null and the fallback just below
                // shows originalPrice instead.
                val plan = product.cheapestSellingPlan
                priceText = if (plan == null) {
                    null
                } else {
                    Components.fromPriceText(plan,
                        Strings.stringResource(com.dorravex.kaiia.R.string.price_card_from_label, composerImpl),
                        product.cheapestPrice)
                }
            } else {
                priceText = product.currentPrice.originalPrice
            }
            composerImpl.v(false)
            // Either way a price string is always shown. The style follows whether the current
            // price is discounted, even when the "from" text is displayed.
            val shownPrice = priceText ?: product.currentPrice.originalPrice
            val priceTheme = if (product.currentPrice.isDiscounted) {
                cellTheme?.currentPrice?.discounted
            } else {
                cellTheme?.currentPrice?.notDiscounted
            }
            Components.label(null, null, 0, 0, shownPrice, priceTheme, null, null, null, null, false, 0, null, false,
                null, composerImpl, 262144, 6, 31695)
            // The percentage label appears only for an OriginalPrice with a Discounted state and
            // uses the cell theme's discountPercentage style.
            val originalPriceState = product.currentPrice as? PriceState.OriginalPrice
            composerImpl.l0(-649633104)
            if (originalPriceState != null) {
                if (originalPriceState.discountState is ProductDiscountState.Discounted) {
                    // The single format argument is the discount percentage, inserted into the
                    // percentage format string resource.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val currentPrice = product.currentPrice as PriceState.OriginalPrice
                    val discountState = currentPrice.discountState as ProductDiscountState.Discounted
                    formatArgs[0] = discountState.percentage
                    Components.label(null, null, 0, 0,
                        Strings.formattedStringResource(
                            com.dorravex.kaiia.R.string.product_row_description_discount_percentage_format, formatArgs,
                            composerImpl),
                        cellTheme?.discountPercentage, null, null, null, null, false, 0, null, false, null,
                        composerImpl, 262144, 6, 31695)
                }
            }
            x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
            composerImpl.v(false)
            // The second price row repeats the current row's arrangement and alignment and holds
            // only the struck-through original price.
            val originalPriceModifier = baseModifier.fillMaxWidth(1.0f)
            composerImpl.l0(693286680)
            val originalPricePolicy = MeasurePolicies.row(horizontalArrangement, rowAlignment, composerImpl)
            composerImpl.l0(-1323940314)
            val originalPriceHash = composerImpl.compoundKeyHash
            val originalPriceLocals = composerImpl.p()
            val originalPriceContent = androidx.compose.ui.layout.a_2.o(originalPriceModifier)
            if (!hasApplier) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, originalPricePolicy, setMeasurePolicy, composerImpl,
                originalPriceLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != originalPriceHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(originalPriceHash, composerImpl, originalPriceHash, setKeyHash)
            }
            originalPriceContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
            composerImpl.l0(2058660585)
            // Same discount test as above: only a Discounted state shows the previous price.
            val discountedPrice = product.currentPrice as? PriceState.OriginalPrice
            if (discountedPrice != null) {
                if (discountedPrice.discountState is ProductDiscountState.Discounted) {
                    val discountState = discountedPrice.discountState as ProductDiscountState.Discounted
                    val originalPrice = discountState.originalPrice
                    val originalPriceTheme = cellTheme?.originalPrice
                    // Without a cell theme or originalPrice style, the struck-through copy is null
                    // and the label gets no style.
                    val strikethroughTheme = originalPriceTheme?.copy(
                        textStyle = originalPriceTheme.textStyle.copy(textDecoration = "strikethrough")
                    )
                    Components.label(null, null, 0, 0, originalPrice, strikethroughTheme, null, null, null, null, false,
                        0, null, false, null, composerImpl, 262144, 6, 31695)
                }
            }
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        }
        // This final endGroups call runs on both sides of the branch above.
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
    }

    /**
     * Builds the subscribe-and-save option: a check row with the title, an optional savings badge,
     * an optional subtitle and the plan's price and compare-at price. A separator follows, then
     * optional frequency and quantity dropdowns side by side, then an optional disclaimer. The
     * first selling plan's adjustment is used when the selected plan has none.
     */
    private fun renderSubscriptionSelector(composer: Composer, changed: Int) {
        // Same early exit as kind 3: (changed and 0xb) == 2 together with I() returning true skips
        // the whole body.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as y0.z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }
        val modifier = Modifier
        // Unlike kind 3, the variation in third must be non-null. The selector in seventh and the
        // product in eighth may be null.
        val background = first as SubscriptionBackground
        val columnModifier = kotlin.jvm.internal.p_2.o2(modifier, background.padding)
        val theme = second as SubscriptionSelectorTheme
        val purchaseOption: State<*> = fourth as MutableState<*>
        val variation = third as ProductVariationState
        val viewModel = sixth as ModularProductViewModel
        val subscriptionSelector = seventh as VSubscriptionSelector?
        val product = eighth as ProductState?
        val quantity = fifth as MutableState<*>?
        val composerImpl = composer as y0.z_2
        composerImpl.l0(-483455358)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = rm.b.P
        val columnPolicy = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.l0(-1323940314)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.p()
        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
        val applier = composerImpl.a
        if (applier !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
        Components.k2(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
        Components.k2(composerImpl, columnLocals, setLocals)
        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        if (composerImpl.M || composerImpl.L() != columnHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
        }
        x7.LayoutNodeSteps.materialize(0, columnContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        val rowAlignment = rm.b.I
        composerImpl.l0(693286680)
        val horizontalArrangement = Arrangement.Start
        val rowPolicy = MeasurePolicies.row(horizontalArrangement, rowAlignment, composerImpl)
        composerImpl.l0(-1323940314)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.p()
        val rowContent = androidx.compose.ui.layout.a_2.o(modifier)
        if (applier !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, rowPolicy, setMeasurePolicy, composerImpl, rowLocals, setLocals)
        if (composerImpl.M || composerImpl.L() != rowHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setKeyHash)
        }
        x7.LayoutNodeSteps.materialize(0, rowContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        val indent = 24f
        val checkModifier = modifier.size(indent.dp)
        val checkPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, rm.b.t, false, composerImpl, -1323940314)
        val checkHash = composerImpl.compoundKeyHash
        val checkLocals = composerImpl.p()
        val checkContent = androidx.compose.ui.layout.a_2.o(checkModifier)
        if (applier !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, checkPolicy, setMeasurePolicy, composerImpl, checkLocals, setLocals)
        if (composerImpl.M || composerImpl.L() != checkHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(checkHash, composerImpl, checkHash, setKeyHash)
        }
        checkContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
        composerImpl.l0(2058660585)
        // The tint shows as selected only when SUBSCRIPTION is chosen and the variation has a
        // selectedSellingPlan. With SUBSCRIPTION chosen but no plan, the tint is p1.q_2.i.
        val checkIcon = Components.checkIcon()
        val selected = purchaseOption.value
        val subscription = PurchaseOption.SUBSCRIPTION
        val tint: Long
        if (selected == subscription && variation.selectedSellingPlan != null) {
            if (background.checkCircleTheme == null) {
                tint = p1.q_2.h
            } else {
                val checkCircleTheme = background.checkCircleTheme
                tint = Color(kotlin.jvm.internal.p_2.i1(checkCircleTheme?.color)).value.toLong()
            }
        } else {
            tint = p1.q_2.i
        }
        val iconModifier = modifier.size(16f.dp)
        // Border width falls back to 2 dp as in kind 3 when the check circle theme or its width is
        // absent.
        val borderWidth = (background.checkCircleTheme?.borderStyle?.width ?: 2).toFloat()
        val borderColor: Long
        // The border color checks only the purchase option, not the selling plan. With
        // SUBSCRIPTION chosen and no plan, the border takes the selected color while the tint
        // stays p1.q_2.i.
        if (purchaseOption.value != subscription) {
            borderColor = p1.q_2.d
        } else if (background.checkCircleTheme == null) {
            borderColor = p1.q_2.h
        } else {
            val color = background.checkCircleTheme?.borderStyle?.color
            borderColor = Color(kotlin.jvm.internal.p_2.i1(color)).value.toLong()
        }
        // The 16 dp icon with its border sits inside the 24 dp check box, matching the one-time
        // selector.
        t0.k2_2.b(checkIcon, iconModifier.border(borderWidth.dp, Color(borderColor.toULong()), p0.i_2.a), tint,
            composerImpl, 48, 0)
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        val textColumnPolicy = d0.LayoutGroupSteps.columnMeasurePolicy(composerImpl, -483455358, verticalArrangement, horizontalAlignment, composerImpl, -1323940314)
        val textColumnHash = composerImpl.compoundKeyHash
        val textColumnLocals = composerImpl.p()
        val textColumnContent = androidx.compose.ui.layout.a_2.o(modifier)
        if (applier !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, textColumnPolicy, setMeasurePolicy, composerImpl, textColumnLocals, setLocals)
        if (composerImpl.M || composerImpl.L() != textColumnHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(textColumnHash, composerImpl, textColumnHash, setKeyHash)
        }
        textColumnContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
        composerImpl.l0(2058660585)
        // Falls back to the first selling plan when the selected one has no price adjustment.
        val adjustment: PriceAdjustment? = variation.selectedSellingPlan?.priceAdjustments?.firstOrNull()
            ?: variation.sellingPlans?.firstOrNull()?.priceAdjustments?.firstOrNull()
        // The title row holds the literal title and, when the numbers allow, the savings badge.
        val titlePolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, horizontalArrangement, rowAlignment, composerImpl, -1323940314)
        val titleHash = composerImpl.compoundKeyHash
        val titleLocals = composerImpl.p()
        val titleContent = androidx.compose.ui.layout.a_2.o(modifier)
        if (applier !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, titlePolicy, setMeasurePolicy, composerImpl, titleLocals, setLocals)
        if (composerImpl.M || composerImpl.L() != titleHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(titleHash, composerImpl, titleHash, setKeyHash)
        }
        x7.LayoutNodeSteps.materialize(0, titleContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        val rowScope = i0.RowScopeHolder.instance
        // The title text is the literal "Subscribe & Save", styled with theme.title.
        Components.label(null, null, 0, 0, "Subscribe & Save", theme.title, null, null, null, null, false, 0, null,
            false, null, composerImpl, 286720, 6, 31695)
        androidx.compose.foundation.layout.a_2.d(rowScope.a(modifier, 1.0f, true), composerImpl, 0)
        // The decimals come from the amounts' string forms. The badge needs both the price and the
        // compare-at amount; if either is missing, no badge is emitted.
        val price = adjustment?.price?.amount?.let { BigDecimal(it.toString()) }
        composerImpl.l0(-2015896535)
        if (price != null) {
            val compareAtPrice = adjustment?.compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
            if (compareAtPrice != null) {
                // The badge shows only when p_2.G1 of price and compare-at price is not the string
                // "0". The same call is made again to build the text "Save " plus that result plus
                // "%".
                if (kotlin.jvm.internal.p_2.G1(price, compareAtPrice) != "0") {
                    Components.label(null, null, 0, 0, "Save " + kotlin.jvm.internal.p_2.G1(price, compareAtPrice) + "%",
                        theme.discountBadge, null, null, null, null, false, 0, null, false, null, composerImpl, 262144,
                        6, 31695)
                }
            }
        }
        x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
        composerImpl.v(false)
        // The subtitle label appears only when the theme defines one, with empty text if the
        // subtitle carries none.
        val subtitle = theme.subtitle
        composerImpl.l0(-2015895851)
        if (subtitle != null) {
            val text = subtitle.text
            Components.label(null, null, 0, 0, text ?: "", subtitle, null, null, null, null, false, 0, null, false,
                null, composerImpl, 262144, 0, 32719)
        }
        composerImpl.v(false)
        val pricePolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, horizontalArrangement, rowAlignment, composerImpl, -1323940314)
        val priceHash = composerImpl.compoundKeyHash
        val priceLocals = composerImpl.p()
        val priceContent = androidx.compose.ui.layout.a_2.o(modifier)
        if (applier !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, pricePolicy, setMeasurePolicy, composerImpl, priceLocals, setLocals)
        if (composerImpl.M || composerImpl.L() != priceHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(priceHash, composerImpl, priceHash, setKeyHash)
        }
        x7.LayoutNodeSteps.materialize(0, priceContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        // The main price is always emitted with the discountedPrice style, even when the
        // adjustment or its amount is missing and a null decimal goes to format.
        val formatter = viewModel.priceFormatter
        val discountedPrice = adjustment?.price?.amount?.let { BigDecimal(it.toString()) }
        Components.label(null, null, 0, 0, formatter.format(null, discountedPrice), theme.discountedPrice, null, null,
            null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
        composerImpl.l0(-1238950403)
        // The raw amounts are compared before conversion. Two nulls count as equal and hide the
        // compare-at label. When only one is null, the label is still emitted, with a null decimal
        // passed to format.
        val compareAtAmount = adjustment?.compareAtPrice?.amount
        val priceAmount = adjustment?.price?.amount
        if (compareAtAmount != priceAmount) {
            val compareAtDecimal = adjustment?.compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
            val compareAtText = viewModel.priceFormatter.format(null, compareAtDecimal)
            val compareAtTheme = theme.compareAtPrice
            Components.label(null, null, 0, 0, compareAtText,
                compareAtTheme?.copy(textStyle = compareAtTheme.textStyle.copy(textDecoration = "strikethrough")), null,
                null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
        }
        x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
        x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
        x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
        composerImpl.v(false)
        // The subscription separator uses the same full-width and separatorTheme values as the
        // one-time selector.
        kotlinx.coroutines.e0_2.k(
            kotlin.jvm.internal.p_2.o2(modifier.fillMaxWidth(1.0f), background.separatorTheme.padding),
            Color(kotlin.jvm.internal.p_2.i1(background.separatorTheme.color)).value.toLong(),
            background.separatorTheme.width, 0.0f, composerImpl, 0, 8
        )
        // The options row spans the full width with a 24 dp start indent and SpaceBetween, holding
        // the frequency and quantity columns.
        val optionsModifier = modifier.fillMaxWidth(1.0f).padding(start = indent.dp)
        val optionsPolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, Arrangement.SpaceBetween, rowAlignment, composerImpl, -1323940314)
        val optionsHash = composerImpl.compoundKeyHash
        val optionsLocals = composerImpl.p()
        val optionsContent = androidx.compose.ui.layout.a_2.o(optionsModifier)
        if (applier !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, optionsPolicy, setMeasurePolicy, composerImpl, optionsLocals, setLocals)
        if (composerImpl.M || composerImpl.L() != optionsHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(optionsHash, composerImpl, optionsHash, setKeyHash)
        }
        d0.LayoutGroupSteps.materializeThenGroups(0, optionsContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585, 133044624)
        // Compared with == true, so a missing selector, missing options or a null frequency flag
        // all hide the frequency column.
        val showFrequency = subscriptionSelector?.subscriptionOptions?.frequency == true
        if (showFrequency) {
            // The frequency column passes 7.0f to rowScope.a, while the quantity column below
            // passes 3.0f.
            val frequencyModifier = rowScope.a(modifier, 7.0f, true).fillMaxWidth()
            val frequencyPolicy = d0.LayoutGroupSteps.columnMeasurePolicy(composerImpl, -483455358, verticalArrangement, horizontalAlignment, composerImpl, -1323940314)
            val frequencyHash = composerImpl.compoundKeyHash
            val frequencyLocals = composerImpl.p()
            val frequencyContent = androidx.compose.ui.layout.a_2.o(frequencyModifier)
            if (applier !is y0.d_2) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, frequencyPolicy, setMeasurePolicy, composerImpl, frequencyLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != frequencyHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(frequencyHash, composerImpl, frequencyHash, setKeyHash)
            }
            frequencyContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
            composerImpl.l0(2058660585)
            // background.subscriptionDropdown, when present, is passed as the extra style with
            // flags 4678; otherwise null is passed with 3654.
            if (background.subscriptionDropdown != null) {
                composerImpl.l0(-2015893679)
                Widgets.subscriptionDropdown(modifier, variation, theme, background.subscriptionDropdown, null,
                    composerImpl, 4678, 16)
                composerImpl.v(false)
            } else {
                composerImpl.l0(-2015893390)
                Widgets.subscriptionDropdown(modifier, variation, theme, null, null, composerImpl, 3654, 16)
                composerImpl.v(false)
            }
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        }
        composerImpl.v(false)
        composerImpl.l0(-1238948093)
        // Gated the same way as frequency: only an explicit true shows the quantity column.
        val showQuantity = subscriptionSelector?.subscriptionOptions?.quantity == true
        if (showQuantity) {
            val quantityModifier = rowScope.a(modifier, 3.0f, true).fillMaxWidth()
            val quantityPolicy = d0.LayoutGroupSteps.columnMeasurePolicy(composerImpl, -483455358, verticalArrangement, horizontalAlignment, composerImpl, -1323940314)
            val quantityHash = composerImpl.compoundKeyHash
            val quantityLocals = composerImpl.p()
            val quantityContent = androidx.compose.ui.layout.a_2.o(quantityModifier)
            if (applier !is y0.d_2) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, quantityPolicy, setMeasurePolicy, composerImpl, quantityLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != quantityHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(quantityHash, composerImpl, quantityHash, setKeyHash)
            }
            quantityContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
            composerImpl.l0(2058660585)
            val subscriptionsQuantityDropdown = theme.subscriptionsQuantityDropdown
            val flags = changedFlags
            // The theme's subscriptionsQuantityDropdown wins over the background one. Both need a
            // non-null product, and when neither applies the column stays empty. Flags keep the
            // 0xe000 bits of changedFlags: 0xA000 with base 0x31246 gives 0x3B246.
            if (subscriptionsQuantityDropdown != null && product != null) {
                composerImpl.l0(-2015892777)
                Widgets.quantityDropdown(modifier, product, variation, theme, quantity, null, null, composerImpl,
                    0x31246 or (flags and 0xe000), 64)
                composerImpl.v(false)
            } else if (background.subscriptionsQuantityDropdown != null && product != null) {
                composerImpl.l0(-2015892228)
                Widgets.quantityDropdown(modifier, product, variation, theme, quantity,
                    background.subscriptionsQuantityDropdown, null, composerImpl, 0x41246 or (flags and 0xe000), 64)
                composerImpl.v(false)
            } else {
                composerImpl.l0(-2015891746)
                composerImpl.v(false)
            }
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        }
        x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
        composerImpl.v(false)
        // Whether the disclaimer appears depends on theme.disclaimerSubscribe, but its text comes
        // from the selector's disclaimerText, not from the theme entry as in kind 3.
        val disclaimerSubscribe = theme.disclaimerSubscribe
        if (disclaimerSubscribe != null) {
            val disclaimerModifier = modifier.padding(start = indent.dp)
            composerImpl.l0(733328855)
            val disclaimerPolicy = MeasurePolicies.box(rm.b.i, false, composerImpl)
            composerImpl.l0(-1323940314)
            val disclaimerHash = composerImpl.compoundKeyHash
            val disclaimerLocals = composerImpl.p()
            val disclaimerContent = androidx.compose.ui.layout.a_2.o(disclaimerModifier)
            if (applier !is y0.d_2) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, disclaimerPolicy, setMeasurePolicy, composerImpl, disclaimerLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != disclaimerHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(disclaimerHash, composerImpl, disclaimerHash, setKeyHash)
            }
            x7.LayoutNodeSteps.materialize(0, disclaimerContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // A missing selector or disclaimerText leaves the label with an empty string, styled
            // by disclaimerSubscribe.
            val disclaimerText = subscriptionSelector?.disclaimerText ?: ""
            Components.label(null, null, 0, 0, disclaimerText, disclaimerSubscribe, null, null, null, null, false, 0,
                null, false, null, composerImpl, 262144, 0, 32719)
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        }
        // This last endGroups call runs whether or not the disclaimer box was emitted.
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
    }

}
