/*
 * Renders one cell of a lazy list for one of six list kinds. It reads the element at the given
 * index from captured data and emits Compose UI through the passed composer. A single invoke
 * dispatches on kind, and each branch first checks the Compose changed flags and may return early.
 * It then casts the four untyped captures to the types that kind expects and builds themes,
 * modifiers and click handlers from them. Kinds 2 and 5 emit their column or row nodes by hand
 * with one fixed call sequence per node, kind 1 keeps three remembered slots for a constraint
 * layout, and kind 4 keeps a remembered date string and builds a date picker dialog. A mismatch
 * between the kind and what was captured shows up as a ClassCastException during composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.product2
import y0.*

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import bd.u_2
import c2.l0_2
import c3.r_2
import c3.x_2
import com.dorravex.model.api.Category
import com.dorravex.model.api.loyalty.LoyaltyReward
import com.dorravex.model.api.product.PriceAdjustment
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.filter.FiltersTheme
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.theme.subscription.SubscriptionManagementTheme
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import app.animation2.y1_2
import app.ui.compose.v_2
import app.dispatch.h_2
import app.ui.components.j0_2
import filtercells.FilterCells
import filters.FilterGroup
import filters.FilterOption
import d0.MeasurePolicies
import i0.w0
import i2.l_2
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.e0_2
import p1.m0_2
import app.ui.compose3.e1_2
import shopstate.ShopState
import subscriptions.SubscriptionItem
import subscriptions.SubscriptionListState
import subscriptions.SubscriptionsViewModel
import themeviews.ThemeViews
import app.worker.c0_2
import app.compose.j_2
import app.compose.m1_2
import app.compose.z_2
import app.functional.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Content of one lazy list item; [kind] selects the list: 0 filter options, 1 loyalty rewards,
 * 2 related products, 3 story titles, 4 subscriptions, 5 shop categories.
 */
class LazyItemContent : Lambda<Unit>, m_2<j0.d_2, Int, j_2, Int, Unit> {
    /**
     * Set once at construction and never changed. Any value outside 0 to 4 falls to the final
     * branch of invoke, which renders a shop category row.
     */
    val kind: Int
    /**
     * Captures by kind, in the order firstCapture, items, secondCapture, thirdCapture. Kind 0 uses
     * FiltersTheme?, FilterOption list, Function2, FilterGroup. Kind 1 uses
     * VLoyaltyRewardsCarousel, LoyaltyReward list, m_2 action, String?. Kind 2 uses a selected id
     * String?, RelatedProduct list, VRelatedProductsCarousel, Function1. Kind 3 uses u_2,
     * ProductState list, StoryTheme?, CoroutineScope. Kind 4 uses SubscriptionListState, the
     * SubscriptionsViewModel (not a list), SubscriptionManagementTheme?, m1_2. Kind 5 uses
     * ShopTheme, Category list, Function2, ShopState.
     */
    val firstCapture: Any?
    val items: Any?
    val secondCapture: Any?
    val thirdCapture: Any?

    constructor(firstCapture: Any?, items: Any?, secondCapture: Any?, thirdCapture: Any?, kind: Int) : super(4) {
        // The 4 passed to super is the arity of invoke. This constructor stores every argument in
        // the field of the same name.
        this.kind = kind
        this.firstCapture = firstCapture
        this.items = items
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Fixes kind at 5 and does not follow the parameter order. The ShopState goes to thirdCapture
     * and the click callback to secondCapture, which is where the final branch of invoke reads
     * them.
     */
    constructor(items: List<*>?, shopTheme: ShopTheme?, shopState: ShopState?, onCategoryClick: Function2<*, *, *>?) : super(4) {
        this.kind = 5
        this.items = items
        this.firstCapture = shopTheme
        this.thirdCapture = shopState
        this.secondCapture = onCategoryClick
    }

    /**
     * Same assignments as the first constructor, but the list comes first. When the first argument
     * is statically a List, Kotlin resolves the call to this more specific overload.
     */
    constructor(items: List<*>?, firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, kind: Int) : super(4) {
        this.kind = kind
        this.items = items
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Called once per item with the item scope, its index and the composer. Under the Compose
     * convention, bits 0x0e of changed describe scope and bits 0x70 describe index.
     */
    override fun invoke(scope: j0.d_2, index: Int, composer: j_2, changed: Int) {
        val modifier = Modifier
        val zero: Int = 0
        // Marker for a slot that was never written. Each remembered value below is compared with
        // it by identity to decide whether to create and store a fresh value.
        val emptySlot = Composer.Empty

        when (kind) {
            0 -> {
                // If the index bits are unset, they are filled with 32 when composer.e(index)
                // returns true and 16 otherwise. The early return is only possible when the result
                // masked with 0x2d1 equals 144. For example, changed 128 with e false gives 144,
                // but with e true it gives 160, which masks to 128, and the item renders.
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as z_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The theme may be null. Every themed value below is then null and is passed on as
                // null.
                val ts = firstCapture as FiltersTheme?
                val items = items as List<*>

                // Each themed value picks the selected or unselected cell state from the option's
                // isSelected. A toggled option therefore swaps its icon, background, padding and
                // label theme together, and a null detailList, cell or state yields null.
                val iconCellStates = ts?.detailList?.cell?.let { if ((items[index] as FilterOption).isSelected) it.selected?.icon else it.unselected?.icon }

                val pInputItemLabel = y.c_2.k1((items[index] as FilterOption).label, composer)
                val pInputItemSelected = (items[index] as FilterOption).isSelected
                val fillWidth = modifier.fillMaxWidth(1.0f)
                val withBackground = jg.a_2.Q0(fillWidth, ts?.detailList?.cell?.let { if ((items[index] as FilterOption).isSelected) it.selected?.backgroundColor else it.unselected?.backgroundColor })
                val os = secondCapture as Function2<*, *, *>
                val filterButtons = thirdCapture as FilterGroup
                // The chain grows outward from the full-width modifier: the themed background
                // value, then the click handler e_2 built over the callback, group, list and
                // index, then the themed label padding.
                val clickable = g9.b.Y0(withBackground, e_2(os, filterButtons, items, index))
                val filterListItemModifier = p_2.o2(clickable,
                    ts?.detailList?.cell?.let { if ((items[index] as FilterOption).isSelected) it.selected?.label?.padding else it.unselected?.label?.padding })
                val labelTheme = ts?.detailList?.cell?.let { if ((items[index] as FilterOption).isSelected) it.selected?.label else it.unselected?.label }

                FilterCells.filterCell(filterListItemModifier,
                    labelTheme,
                    pInputItemSelected,
                    pInputItemLabel,
                    iconCellStates,
                    composer,
                    32832,
                    0)
            }
            1 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    // Scope bits are filled only when the caller left them unset: 4 when
                    // composer.g(scope) returns true, 2 otherwise.
                    dirty = changed or (if ((composer as z_2).g(scope)) 4 else 2)
                }
                // Mask 0x2db also covers the scope bits, so the target here is 146. For example,
                // changed 128 with both g and e false gives 128|2|16 = 146. If g returns true,
                // adding 4 gives 148, which masks to 144. If e returns true, adding 32 gives 162,
                // which masks to 130. In both cases the item renders.
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as z_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // An index past the end of the list throws IndexOutOfBoundsException from
                // List.get.
                val v = (items as List<*>)[index] as LoyaltyReward
                val composerImpl = composer as z_2

                // Remembered measurer, layout scope and remeasure flag of the constraint layout
                val measurerSlot = y1_2.o(composerImpl, -270267587, -3687241)
                // The three slots are read in this fixed order (measurer, scope, remeasure flag),
                // each under group key -3687241. A fresh value is built only when the read returns
                // emptySlot.
                val measurer = (if (measurerSlot === emptySlot) c0_2.h(composerImpl) else measurerSlot) as x_2
                composerImpl.v(false)
                composerImpl.l0(-3687241)
                val scopeSlot = composerImpl.L()
                val layoutScope = (if (scopeSlot === emptySlot) c0_2.g(composerImpl) else scopeSlot) as r_2
                composerImpl.v(false)
                composerImpl.l0(-3687241)
                var remeasureSlot = composerImpl.L()
                if (remeasureSlot === emptySlot) {
                    // Only the remeasure flag is created here and stored back through x0. It
                    // starts as false.
                    remeasureSlot = p_2.k2(false)
                    composerImpl.x0(remeasureSlot)
                }
                composerImpl.v(false)
                // The first element of the pair is used as the layout's measure policy, and the
                // second is handed to the content lambda.
                val pair = rg.d_2.X(layoutScope, remeasureSlot as m1_2<Boolean>, measurer, composer)
                val measurePolicy = pair.first as l0_2
                val onHelpersChanged = pair.second as Function0<Unit>
                val layoutModifier = l_2.a(modifier, false, bo.f_2(measurer, 9))
                val vlayout = this.firstCapture as VLoyaltyRewardsCarousel
                val rewardAction = this.secondCapture as m_2<*, *, *, *, *>
                val text = this.thirdCapture as String?
                androidx.compose.ui.layout.a_2.a(layoutModifier,
                    composableLambda(composer, -819894182, true, c0.j_2(layoutScope, onHelpersChanged, v, vlayout, rewardAction, text, 5)),
                    measurePolicy, composer, 48, 0)
                composerImpl.v(false)
            }
            2 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as z_2).g(scope)) 4 else 2)
                }
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as z_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val v = (items as List<*>)[index] as RelatedProduct
                val selectedProductId = this.firstCapture as String?
                val vlayout = this.secondCapture as VRelatedProductsCarousel
                // A product whose id equals the captured selected id gets selectedBorderStyle.
                // Every other product gets unselectedBorderStyle, including when the selected id
                // is null and productId is not.
                val borderStyle = if (selectedProductId == v.productId) vlayout.selectedBorderStyle else vlayout.unselectedBorderStyle
                val cellWidth = vlayout.cellWidth
                // Width falls back to 80 when the carousel sets none. The image below uses the
                // same fallback, so a null cellWidth gives an 80 by 80 image in an 80-wide cell.
                val sized = modifier.width((cellWidth ?: 80f).dp)
                val onProductClick = this.thirdCapture as Function1<*, *>
                // The click handler is built by j0_2 with tag 6 around the callback and the
                // product. It is attached to the outer column's modifier, not to the image.
                val clickable = g9.b.Y0(sized, j0_2(6, onProductClick, v))
                val verticalArrangement = Arrangement.Center
                val horizontalAlignment = rm.b.S
                val composerImpl = composer as z_2

                // Outer column node
                composerImpl.l0(-483455358)
                val columnPolicy = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composer)
                composerImpl.l0(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composerImpl.p()
                val nodeFactory = h_2.b
                val columnContent = androidx.compose.ui.layout.a_2.o(clickable)
                // Computed once and reused by the inner block. When the applier is not a y0.d_2,
                // e1_2.n1() is called before the node call sequence continues.
                val hasApplier = composerImpl.a is y0.d_2<*>
                if (!hasApplier) {
                    e1_2.n1()
                }
                composerImpl.o0()
                // composerImpl.M selects between passing nodeFactory to o and calling z0. The
                // policy and locals setters below run in both cases.
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                val setMeasurePolicy = h_2.f
                jg.a_2.k2(composer, columnPolicy, setMeasurePolicy)
                val setLocals = h_2.e
                jg.a_2.k2(composer, locals, setLocals)
                val setKeyHash = h_2.i
                // The key hash setter runs when M is true or when the value read from the composer
                // differs from keyHash, so an unchanged hash is not written again.
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    c0_2.n(keyHash, composerImpl, keyHash, setKeyHash)
                }
                y1_2.A(composer, "composer", composer, columnContent, composer, zero)
                composerImpl.l0(2058660585)

                // A missing border style gives width 0 and the white string, so a product without
                // a style still gets a zero-width border call rather than skipping it.
                val borderWidth = (if (borderStyle != null) borderStyle.width else 0).toFloat()
                val borderColor = borderStyle?.color ?: "#FFFFFF"
                val colorValue = Color(p_2.i1(borderColor)).value.toLong()
                val border = v_2(borderWidth, m0_2(colorValue))
                val shape = p0.i_2.a
                // One shape value feeds both the border call and clip.
                val framed = androidx.compose.foundation.a_2.e(border, shape).clip(shape)

                // Bordered inner column node holding the image
                composerImpl.l0(-483455358)
                val framePolicy = MeasurePolicies.column(verticalArrangement, horizontalAlignment, composer)
                composerImpl.l0(-1323940314)
                val frameKeyHash = composer.compoundKeyHash
                val frameLocals = composerImpl.p()
                // Repeats the outer block's sequence with framePolicy, its own locals and key
                // hash, and the framed modifier. nodeFactory, the setters and hasApplier are
                // shared with the outer block.
                val frameContent = androidx.compose.ui.layout.a_2.o(framed)
                if (!hasApplier) {
                    e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composer, framePolicy, setMeasurePolicy)
                jg.a_2.k2(composer, frameLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != frameKeyHash) {
                    c0_2.n(frameKeyHash, composerImpl, frameKeyHash, setKeyHash)
                }
                y1_2.A(composer, "composer", composer, frameContent, composer, zero)
                composerImpl.l0(2058660585)
                val imageWidth = vlayout.cellWidth
                // size makes the image square at the cell width. ContentScale.Crop scales it to
                // fill that square and cuts off whatever overflows.
                y.c_2.I(modifier.size((imageWidth ?: 80f).dp), v.image, null, false, ContentScale.Crop,
                    false, null, null, composer, 24576, 236)
                // The title call falls between this c0_2.p call and the identical one after it.
                // This matches the two nested column blocks opened above: the image sits in the
                // inner one, and the title follows it.
                c0_2.p(composerImpl, false, true, false, false)
                jg.a_2.x0(null, null, 0, 2, v.title, vlayout.titleLabel, null, null, null, null,
                    false, 0, null, false, null, composer, 265216, 6, 31687)
                c0_2.p(composerImpl, false, true, false, false)
            }
            3 -> {
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as z_2).g(scope)) 4 else 2)
                }
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as z_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val product = (items as List<*>)[index] as ProductState
                val pName = product.productName
                val ui = this.firstCapture as u_2
                val storyTheme = this.secondCapture as StoryTheme?
                val labelTheme = if (ui.m() == index) storyTheme?.selectedTitle else storyTheme?.titles
                val coroutineScope = this.thirdCapture as CoroutineScope
                // The click modifier from hn.b receives the coroutine scope, ui and this index, so
                // each title gets its own handler.
                jg.a_2.x0(g9.b.Y0(modifier, hn.b(coroutineScope, ui, index, 8)), null, 0, 0, pName, labelTheme, null, null,
                    null, null, false, 0, null, false, null, composer, 262144, 6, 31694)
            }
            4 -> {
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as z_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val subscriptionsState = this.firstCapture as SubscriptionListState
                // For this kind the element comes from subscriptionsState.data, not from the items
                // field, which holds the view model.
                val subscriptionItem = subscriptionsState.data[index] as SubscriptionItem
                val productState = subscriptionItem.product
                val currentSubscription = subscriptionItem.subscription
                // Matches the variation id against the variant id converted to text. With no
                // product, no variations or no match, the variation is null and so is
                // priceAdjustment.
                val productVariationState = productState?.variations?.firstOrNull { productVariation -> productVariation.id == currentSubscription.shopifyVariantId.toString() }

                // First adjustment of the selected selling plan, else of the first selling plan
                val priceAdjustment: PriceAdjustment? = productVariationState?.selectedSellingPlan?.priceAdjustments?.firstOrNull()
                    ?: productVariationState?.sellingPlans?.firstOrNull()?.priceAdjustments?.firstOrNull()

                val composerImpl = composer as z_2
                val context = composerImpl.m(LocalContext) as Context
                val calendar = Calendar.getInstance()
                val nextChargeScheduledAt = currentSubscription.nextChargeScheduledAt
                // A missing next charge time falls back to today's date. A present one must be an
                // ISO local date-time without an offset, because LocalDateTime.parse throws a
                // DateTimeParseException for anything else.
                val localDate = if (nextChargeScheduledAt != null) LocalDateTime.parse(nextChargeScheduledAt).toLocalDate() else LocalDate.now()
                val year = localDate.year
                // DatePickerDialog counts months from 0 while monthValue runs from 1 to 12, so
                // March, value 3, is passed as 2.
                val month = localDate.monthValue - 1
                val dayOfMonth = localDate.dayOfMonth

                calendar.time = Date()
                composerImpl.l0(-492369756)
                var rememberedValue = composerImpl.L()
                if (rememberedValue === emptySlot) {
                    // The initial value is the ISO text of the date in yyyy-MM-dd form. It is
                    // stored only when the slot is empty, so later compositions keep this string
                    // even if the next charge time changes.
                    rememberedValue = p_2.k2(localDate.toString())
                    composerImpl.x0(rememberedValue)
                }
                composerImpl.v(false)
                val selectedDate = rememberedValue as m1_2<String>
                val viewModel = this.items as SubscriptionsViewModel
                // The date-set listener from zp.d_2 is given the selected-date state, the view
                // model and the item.
                val dateSetListener = zp.d_2(selectedDate, viewModel, subscriptionItem)
                // A new dialog is built on every composition of this item.
                val datePickerDialog = DatePickerDialog(context, dateSetListener, year, month, dayOfMonth)
                // Dates before now cannot be picked. The limit is the time of this composition,
                // not the moment the dialog is shown.
                datePickerDialog.datePicker.minDate = System.currentTimeMillis()
                // thirdCapture is passed through unchanged as an m1_2 holder, and 2323016 is the
                // flag value handed to subscriptionRow.
                SubscriptionsViewModel.subscriptionRow(viewModel, this.secondCapture as SubscriptionManagementTheme?, subscriptionItem,
                    datePickerDialog, priceAdjustment, selectedDate, this.thirdCapture as m1_2<*>, composer, 2323016)
            }
            else -> {
                // Reached for kind 5 and for any kind outside 0 to 4. The skip check works the
                // same way as in kind 1.
                var dirty = changed
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as z_2).g(scope)) 4 else 2)
                }
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as z_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val category = (items as List<*>)[index] as Category
                val shopTheme = this.firstCapture as ShopTheme
                val shopState = this.thirdCapture as ShopState
                val name = category.name
                val selectedCategory = shopState.category
                // A category counts as selected when its name equals the shop state's category
                // name. With no category selected, the comparison is against null.
                val cellStates: ListCellTheme? = if (name == selectedCategory?.name) {
                    shopTheme.masterList?.cell?.selected
                } else {
                    shopTheme.masterList?.cell?.unselected
                }
                // w0.Min is passed to a_2.m before the width is filled. This outer row holds the
                // leading line and the inner label row.
                val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, w0.Min).fillMaxWidth()
                val composerImpl = composer as z_2

                // Outer row node
                composerImpl.l0(693286680)
                val horizontalArrangement = Arrangement.Start
                val verticalAlignment = rm.b.I
                val rowPolicy = MeasurePolicies.row(horizontalArrangement, verticalAlignment, composer)
                composerImpl.l0(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composerImpl.p()
                val nodeFactory = h_2.b
                val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
                val hasApplier = composerImpl.a is y0.d_2<*>
                if (!hasApplier) {
                    e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                val setMeasurePolicy = h_2.f
                jg.a_2.k2(composer, rowPolicy, setMeasurePolicy)
                val setLocals = h_2.e
                jg.a_2.k2(composer, locals, setLocals)
                val setKeyHash = h_2.i
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    c0_2.n(keyHash, composerImpl, keyHash, setKeyHash)
                }
                y1_2.A(composer, "composer", composer, rowContent, composer, zero)
                composerImpl.l0(2058660585)

                // Leading border line of the cell
                val start = cellStates?.borderStyle?.start
                // The conditional line is bracketed by l0(1519876461) and v(false) whether or not
                // it is drawn, so the calls around it stay the same in both cases.
                composerImpl.l0(1519876461)
                if (start != null) {
                    val startColor = Color(p_2.i1(start.color)).value.toLong()
                    // The line fills the row's height and is start.width dp wide, and its color is
                    // passed to e0_2.k as a Long.
                    e0_2.k(modifier.fillMaxHeight(1.0f).width(start.width.toFloat().dp), startColor, 0.0f, 0.0f, composer, 0, 12)
                }
                composerImpl.v(false)

                val bordered = ThemeViews.themedBorder(modifier.fillMaxWidth(1.0f),
                    BorderStyle.empty)
                val onCategoryClick = this.secondCapture as Function2<*, *, *>
                // The chain grows outward: the click handler from ws.x_2 over the callback,
                // category and index, then the background color, then the padding, then a_2.i with
                // the elevation. A missing elevation becomes Float.NaN.
                val cellModifier = androidx.compose.ui.draw.a_2.i(p_2.o2(jg.a_2.Q0(bordered
                    .clickable(onClick = ws.x_2(onCategoryClick, category, index, 1) as () -> Unit),
                    cellStates?.backgroundColor),
                    cellStates?.padding),
                    cellStates?.elevation ?: Float.NaN, null, 30)

                // Row arrangement chosen from the label's text alignment
                val textAlignment = cellStates?.label?.textAlignment
                val alignmentCase = if (textAlignment == null) {
                    -1
                } else {
                    // The switch map turns the enum ordinal into the case number tested below.
                    ws.c_2.`$SwitchMap$com$dorravex$model$theme$base$LabelAlignment`[textAlignment.ordinal]
                }
                // Case 1 uses Arrangement.Center and case 2 uses Arrangement.End. Every other case, including -1,
                // keeps the outer row's arrangement.
                val labelArrangement: i0.h_2 = if (alignmentCase != 1) {
                    if (alignmentCase != 2) horizontalArrangement else Arrangement.End
                } else {
                    Arrangement.Center
                }

                // Inner row node holding the label
                composerImpl.l0(693286680)
                // Same node sequence as the outer row, but with the label arrangement and
                // cellModifier. nodeFactory, the setters and hasApplier come from the outer row.
                val labelRowPolicy = MeasurePolicies.row(labelArrangement, verticalAlignment, composer)
                composerImpl.l0(-1323940314)
                val labelKeyHash = composer.compoundKeyHash
                val labelLocals = composerImpl.p()
                val labelRowContent = androidx.compose.ui.layout.a_2.o(cellModifier)
                if (!hasApplier) {
                    e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composer, labelRowPolicy, setMeasurePolicy)
                jg.a_2.k2(composer, labelLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != labelKeyHash) {
                    c0_2.n(labelKeyHash, composerImpl, labelKeyHash, setKeyHash)
                }
                y1_2.A(composer, "composer", composer, labelRowContent, composer, zero)
                composerImpl.l0(2058660585)
                // Shows the category name with the selected or unselected label theme, or with
                // null when the cell state is missing.
                jg.a_2.x0(null, null, 0, 0, category.name, cellStates?.label, null,
                    null, null, null, false, 0, null, false, null, composer, 262144, 6, 31695)
                c0_2.p(composerImpl, false, true, false, false)
                c0_2.p(composerImpl, false, true, false, false)

                // Bottom separator of the cell
                val bottom = cellStates?.borderStyle?.bottom
                // Emitted after both c0_2.p calls, so the separator follows the outer row. It is
                // drawn only when the cell theme defines a bottom border, whose color and width
                // are copied into a new ListSeparatorTheme.
                if (bottom != null) {
                    val color = bottom.color
                    val width = bottom.width
                    ThemeViews.listSeparator(null, ListSeparatorTheme(color = color, width = width), composer, 64, 1)
                }
            }
        }
    }
}
