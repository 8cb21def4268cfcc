/*
 * Renders one list item by index for one of several row kinds, or, for a kind outside 0..8,
 * decides whether a two-dimensional drag offset should be consumed. An instance holds a kind
 * selector plus untyped state and config objects, and each branch casts them to the types it
 * needs. invoke dispatches on kind: for 0..8 it passes its four arguments to renderItem as scope,
 * index, composer and changed-flags, and otherwise it runs the drag decision. Each render branch
 * first tests the changed bits and may return early, then reads element index from state and
 * builds nested layout nodes or hands the data to helper functions. The drag branch caches its
 * decision on the state object and, when consuming, passes the work along with the CoroutineScope
 * held in config.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.shared.product.MetaFieldTags
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.theme.orders.OrderLineItemsDetail
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.MetafieldTags
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.vlayout.VProductTagCarousel
import com.dorravex.model.vlayout.VRelatedProductsSelector
import com.dorravex.model.vlayout.VReviewCards
import d0.MeasurePolicies
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Extends Lambda with arity 4 and implements the four-argument function type, so one instance can
 * be passed wherever such a lambda is expected. kind alone picks the branch, so a state or config
 * object that does not match the kind fails with a ClassCastException when the branch first uses
 * it.
 */
class ItemRenderer(
    val kind: Int,
    val state: Any?,
    val config: Any?,
) : Lambda<Any>(4), (Any?, Any?, Any?, Any?) -> Any {

    /**
     * The changed flags keep three bits per parameter: mask 0xe for scope and mask 0x70 for index.
     * When a parameter's bits are zero, the branch queries the composer and ORs in 4 or 2 for
     * scope, or 32 or 16 for index. A branch returns early only if the masked flags equal the
     * expected pattern and I() on the composer returns true, in which case e0() is called first.
     */
    fun renderItem(scope: j0.d_2, index: Int, composer: y0.j_2, changed: Int) {
        // The Modifier companion is the common base that every modifier chain below starts from.
        val modifier = Modifier
        // Used as the alignment argument for every column measure policy in this method.
        val startAlignment = rm.b.S
        // Only 0 through 7 are matched explicitly, so kind 8, which invoke also routes here, falls
        // through to the else branch.
        when (kind) {
            0 -> {
                // Loyalty transaction row
                var dirty = changed
                // Scope bits are filled in only when the caller left them at zero: 4 when g(scope)
                // returns true, otherwise 2.
                if ((changed and 0xe) == 0) {
                    dirty = (if ((composer as y0.z_2).g(scope)) 4 else 2) or changed
                }
                // Index bits are added only when the caller left them at zero. The mask 0x2db
                // compared with 146 (2 + 16 + 128) requires scope bits 2, index bits 16, 128 in
                // the higher group and bit 0 clear. For example, changed 0 with g false and e
                // false gives dirty 18, which masks to 18 and not 146, so the row is rendered.
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as y0.z_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // state must be a list whose element at index is a LoyaltyTransactions, and an
                // index outside the list throws.
                val item = (state as List<*>)[index] as LoyaltyTransactions
                val cell = (config as TransactionsTheme).cell
                // When the theme has no cell, the row emits nothing.
                if (cell != null) {
                    ji.n0_2.n(item, cell, composer, 72)
                }
                return
            }

            1 -> {
                // Product tag carousel entry
                var dirty = changed
                // Same scope-bit rule as the loyalty row, with the OR operands written in the
                // opposite order.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (!(composer as y0.z_2).g(scope)) 2 else 4)
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if ((composer as y0.z_2).e(index)) 32 else 16)
                }
                // The early return needs both parameter groups to match the 146 pattern, as
                // described at the top of renderItem.
                if ((dirty and 0x2db) == 146) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // Each element of state is expected to be a String.
                val entry = (state as List<*>)[index] as String
                val entryChanged = dirty and 0xe
                if (((if ((entryChanged and 0x70) == 0) entryChanged or (if ((composer as y0.z_2).g(entry)) 32 else 16) else entryChanged) and 0x2d1) == 144 &&
                    (composer as y0.z_2).I()
                ) {
                    (composer as y0.z_2).e0()
                } else {
                    // Entries are "key:value"; the key selects the tag data
                    val tagName = entry.substringBefore(":")
                    // Only the first colon splits. "size:XL" gives tagName "size" and tagValue
                    // "XL", "a:b:c" gives "a" and "b:c", and "sale" without a colon gives "sale"
                    // for both, because substringBefore and substringAfter return the whole string
                    // when the delimiter is missing.
                    val tagValue = entry.substringAfter(":", entry)
                    val carousel = config as VProductTagCarousel
                    // Picks the first tag whose key matches. If no key matches, the item renders
                    // nothing.
                    val tagData = carousel.tags.firstOrNull { it.key == tagName }
                    if (tagData != null) {
                        val image = tagData.image
                        // If image or its url is null, calling toString on the null value yields
                        // the text "null", and that text is what gets passed on as the URL.
                        val imageUrl = (image?.url).toString()
                        val tagTheme = carousel.tagTheme
                        // The same 8 dp value pads the outer box horizontally and pads the image
                        // box below.
                        val horizontalPadding = 8f
                        val boxModifier = modifier.padding(horizontal = horizontalPadding.dp)
                        val impl = composer as y0.z_2
                        impl.l0(733328855)
                        val topStart = rm.b.i
                        // The outer node is the first of four nested nodes: outer box, column,
                        // image box and text column. Each one is set up with the same sequence:
                        // measure policy, compoundKeyHash, p(), modifier content, applier check,
                        // o0, then o or z0 depending on M, then the k2 setters.
                        val boxPolicy = MeasurePolicies.box(topStart, false, composer)
                        impl.l0(-1323940314)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals = impl.p()
                        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                        val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
                        // Computed once and reused for the applier check of every nested node in
                        // this branch.
                        val validApplier = impl.a is y0.d_2
                        if (!validApplier) {
                            app.ui.compose3.e1_2.n1()
                        }
                        impl.o0()
                        // When M is true the node constructor is passed to o, otherwise z0 is
                        // called. M also forces the key-hash update a few steps later.
                        if (impl.M) {
                            impl.o(nodeFactory)
                        } else {
                            impl.z0()
                        }
                        val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                        jg.a_2.k2(composer, boxPolicy, setMeasurePolicy)
                        val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                        jg.a_2.k2(composer, boxLocals, setLocals)
                        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                        // The key hash is rewritten only when M is set or when L() differs from
                        // the hash captured for this node.
                        if (impl.M || impl.L() != boxKeyHash) {
                            x7.LayoutNodeSteps.updateCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                        }
                        d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, boxContent, composer, 0)
                        impl.l0(2058660585)

                        // The inner column fills the padded outer box and stacks the image area
                        // above the labels.
                        val columnModifier = modifier.fillMaxSize()
                        impl.l0(-483455358)
                        val top = Arrangement.Top
                        val columnPolicy = MeasurePolicies.column(top, startAlignment, composer)
                        impl.l0(-1323940314)
                        val columnKeyHash = composer.compoundKeyHash
                        val columnLocals = impl.p()
                        val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                        if (!validApplier) {
                            app.ui.compose3.e1_2.n1()
                        }
                        impl.o0()
                        if (impl.M) {
                            impl.o(nodeFactory)
                        } else {
                            impl.z0()
                        }
                        jg.a_2.k2(composer, columnPolicy, setMeasurePolicy)
                        jg.a_2.k2(composer, columnLocals, setLocals)
                        if (impl.M || impl.L() != columnKeyHash) {
                            x7.LayoutNodeSteps.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                        }
                        d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, columnContent, composer, 0)
                        impl.l0(2058660585)

                        // Image area
                        val columnScope = i0.ColumnScopeHolder.instance
                        // tagTheme.imageHeightRatio is passed to columnScope.a, falling back to
                        // 1.0f without a theme. The text column passes 1.0f, so the two get equal
                        // values by default. The result is then padded 8 dp and sized to 80 dp.
                        val imageBoxModifier = columnScope.a(modifier, if (tagTheme != null) tagTheme.imageHeightRatio else 1.0f, true)
                            .padding(horizontalPadding.dp).size(80f.dp)
                        impl.l0(733328855)
                        val imageBoxPolicy = MeasurePolicies.box(topStart, false, composer)
                        impl.l0(-1323940314)
                        val imageBoxKeyHash = composer.compoundKeyHash
                        val imageBoxLocals = impl.p()
                        val imageBoxContent = androidx.compose.ui.layout.a_2.o(imageBoxModifier)
                        if (!validApplier) {
                            app.ui.compose3.e1_2.n1()
                        }
                        impl.o0()
                        if (impl.M) {
                            impl.o(nodeFactory)
                        } else {
                            impl.z0()
                        }
                        jg.a_2.k2(composer, imageBoxPolicy, setMeasurePolicy)
                        jg.a_2.k2(composer, imageBoxLocals, setLocals)
                        if (impl.M || impl.L() != imageBoxKeyHash) {
                            x7.LayoutNodeSteps.updateCompositeKeyHash(imageBoxKeyHash, impl, imageBoxKeyHash, setKeyHash)
                        }
                        d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, imageBoxContent, composer, 0)
                        impl.l0(2058660585)
                        // The image fills its box and loads imageUrl, which may be the text "null"
                        // as noted above.
                        y.c_2.I(
                            modifier.fillMaxSize(), imageUrl, null, false, ew.g0_2.e, false,
                            null, null, composer, 24582, 236
                        )
                        // Closes the image box before the text column opens, so the text column
                        // becomes the image box's sibling inside the column.
                        x7.LayoutNodeSteps.endGroups(impl, false, true, false, false)

                        // Title and value labels
                        val textColumnModifier = columnScope.a(modifier, 1.0f, true)
                        impl.l0(-483455358)
                        val textColumnPolicy = MeasurePolicies.column(top, startAlignment, composer)
                        impl.l0(-1323940314)
                        val textColumnKeyHash = composer.compoundKeyHash
                        val textColumnLocals = impl.p()
                        val textColumnContent = androidx.compose.ui.layout.a_2.o(textColumnModifier)
                        if (!validApplier) {
                            app.ui.compose3.e1_2.n1()
                        }
                        impl.o0()
                        if (impl.M) {
                            impl.o(nodeFactory)
                        } else {
                            impl.z0()
                        }
                        jg.a_2.k2(composer, textColumnPolicy, setMeasurePolicy)
                        jg.a_2.k2(composer, textColumnLocals, setLocals)
                        if (impl.M || impl.L() != textColumnKeyHash) {
                            x7.LayoutNodeSteps.updateCompositeKeyHash(textColumnKeyHash, impl, textColumnKeyHash, setKeyHash)
                        }
                        d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, textColumnContent, composer, 0)
                        impl.l0(2058660585)
                        // Title label showing the tag key. A null tagTheme passes a null style.
                        jg.a_2.x0(
                            null, null, 0, 0, tagName, tagTheme?.titleLabel, null,
                            null, null, null, false, 0, null, false, null, composer, 262144, 6, 31695
                        )
                        // Value label showing the part after the colon, or the whole entry when
                        // there is no colon.
                        jg.a_2.x0(
                            null, null, 0, 0, tagValue, tagTheme?.valueLabel, null,
                            null, null, null, false, 0, null, false, null, composer, 262144, 6, 31695
                        )
                        // These three calls close, in order, the text column, the column and the
                        // outer box. Adding or removing a nested node here needs a matching close.
                        x7.LayoutNodeSteps.endGroups(impl, false, true, false, false)
                        x7.LayoutNodeSteps.endGroups(impl, false, true, false, false)
                        x7.LayoutNodeSteps.endGroups(impl, false, true, false, false)
                    }
                }
                return
            }

            2 -> {
                // Related product title
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as y0.z_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val labelModifier = g9.b.Y0(modifier, eq.i2_2.a)
                val product = (state as ProductState).product
                // A null product, null related list or null title gives an empty label.
                val title = product?.relatedProducts?.get(index)?.title ?: ""
                // The button style comes from config, which must be a VRelatedProductsSelector.
                jg.a_2.x0(
                    labelModifier, null, 0, 0, title, (config as VRelatedProductsSelector).buttonStyle, null, null, null,
                    null, false, 0, null, false, null, composer, 262144, 0, 32718
                )
                return
            }

            3 -> {
                // Review card
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as y0.z_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // The roles are swapped compared with the other branches: state carries the
                // VReviewCards styling and config carries the response whose reviews are indexed.
                kotlin.jvm.internal.p_2.P0(
                    state as VReviewCards,
                    (config as JudgeMeResponse).reviews[index], composer, 72
                )
                return
            }

            4 -> {
                // Product cell with basket and wishlist state
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as y0.z_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val carouselState = state as y0.q3_2
                // The !! throws a NullPointerException when the indexed ProductState has no
                // product.
                val product = (ep.q_2.a(carouselState).c[index] as ProductState).product!!
                val inWishlist = ((carouselState.value as os.y_2).c[index] as ProductState).isInWishlist
                // Every value read here re-reads carouselState.value. basketQuantity must be
                // ProductQuantityState.Known, and any other variant throws a ClassCastException.
                val quantity = (((carouselState.value as os.y_2).c[index] as ProductState)
                    .basketQuantity as ProductQuantityState.Known).quantity
                val sellingPlanId = (((carouselState.value as os.y_2).c[index] as ProductState)
                    .basketQuantity as ProductQuantityState.Known).sellingPlanId
                val variationId = (((carouselState.value as os.y_2).c[index] as ProductState)
                    .basketQuantity as ProductQuantityState.Known).variationId
                // Combines quantity, product, variation, selling plan and wishlist flag into the
                // state object handed to the cell.
                val cellState = kr.m_2(quantity, product, variationId, sellingPlanId, null, null, inWishlist)
                val cellModifier = modifier.fillMaxWidth(1.0f)
                // The cell gets config cast to ir.r_2, the combined state, the index, the original
                // carouselState and a full-width modifier.
                gc.b.c(q0.n0_2(config as ir.r_2, cellState, index, carouselState, 4), cellModifier, null, composer, 48, 4)
                return
            }

            5 -> {
                // Order line item with status
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as y0.z_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // The line item column is fixed at 150 dp wide, with Padding(0, 8, 0, 0) applied
                // through p_2.o2.
                val cellModifier = kotlin.jvm.internal.p_2.o2(
                    modifier.width(150f.dp),
                    Padding(0, 8, 0, 0)
                )
                val order = state as bs.d_2
                val cellTheme = config as ListCellTheme?
                val impl = composer as y0.z_2
                impl.l0(-483455358)
                val columnPolicy = MeasurePolicies.column(Arrangement.Top, startAlignment, impl)
                impl.l0(-1323940314)
                val columnKeyHash = impl.compoundKeyHash
                val columnLocals = impl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.o(cellModifier)
                val validApplier = impl.a is y0.d_2
                if (!validApplier) {
                    app.ui.compose3.e1_2.n1()
                }
                impl.o0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.z0()
                }
                val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                jg.a_2.k2(impl, columnPolicy, setMeasurePolicy)
                val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                jg.a_2.k2(impl, columnLocals, setLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (impl.M || impl.L() != columnKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(impl, "composer", impl, columnContent, impl, 0, 2058660585)
                // The product image comes from order.e at index and is styled by the cell theme's
                // image when config is not null.
                y.c_2.J(
                    null, (order.e[index] as ProductState).imageUrl, false, null,
                    cellTheme?.image, impl, 32768, 13
                )
                // This marker is paired with v(false) once the detail has been chosen.
                impl.l0(1607186595)
                // Status detail only applies when smart orders are enabled
                val lineItemDetail: OrderLineItemsDetail?
                if (((impl.m(wq.f_2.a) as ir.r_2) as rn.p0_2).b().useSmartOrders) {
                    val orderLineItems = (impl.m(lt.n_2.a) as OrdersTheme).orderLineItems
                    if (orderLineItems != null) {
                        val status = order.a
                        // The status ordinal is mapped through the switch table: 1 to 4 pick
                        // refunded, cancelled, shipped and delivered, while 5 and any other mapped
                        // value both pick processing.
                        lineItemDetail = when (lt.g_2.`$SwitchMap$bs$b`[status.ordinal]) {
                            1 -> orderLineItems.refunded
                            2 -> orderLineItems.cancelled
                            3 -> orderLineItems.shipped
                            4 -> orderLineItems.delivered
                            5 -> orderLineItems.processing
                            else -> orderLineItems.processing
                        }
                    } else {
                        // Themes without orderLineItems get no status detail.
                        lineItemDetail = null
                    }
                } else {
                    lineItemDetail = null
                }
                impl.v(false)
                val centerVertically = rm.b.L
                impl.l0(693286680)
                // The status row sits under the image inside the same 150 dp column.
                val rowPolicy = MeasurePolicies.row(Arrangement.Start, centerVertically, impl)
                impl.l0(-1323940314)
                val rowKeyHash = impl.compoundKeyHash
                val rowLocals = impl.p()
                val rowContent = androidx.compose.ui.layout.a_2.o(modifier)
                if (!validApplier) {
                    app.ui.compose3.e1_2.n1()
                }
                impl.o0()
                if (impl.M) {
                    impl.o(nodeFactory)
                } else {
                    impl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(impl, "composer", impl, rowPolicy, setMeasurePolicy, impl, rowLocals, setLocals)
                if (impl.M || impl.L() != rowKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(impl, "composer", impl, rowContent, impl, 0, 2058660585)
                // With no detail or no status image, the URL is the empty string.
                val statusImageUrl = lineItemDetail?.statusImage?.url ?: ""
                y.c_2.I(
                    null, statusImageUrl, lineItemDetail?.statusImage, false, null, false, null,
                    null, impl, 512, 249
                )
                // The label text falls back to empty, and its style falls back to null.
                val statusText = lineItemDetail?.statusLabel?.text ?: ""
                jg.a_2.x0(
                    null, null, 0, 0, statusText, lineItemDetail?.statusLabel, null, null,
                    null, null, false, 0, null, false, null, impl, 262144, 0, 32719
                )
                // These two calls close the status row and then the outer column, in that order.
                x7.LayoutNodeSteps.endGroups(impl, false, true, false, false)
                x7.LayoutNodeSteps.endGroups(impl, false, true, false, false)
                return
            }

            6 -> {
                // Metafield tag label
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as y0.z_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // Plain label for the string at index in state, styled by the theme of the
                // MetafieldTags passed as config.
                jg.a_2.x0(
                    null, null, 0, 1, (state as List<*>)[index] as String, (config as MetafieldTags).theme, null, null,
                    null, null, false, 0, null, false, null, composer, 265216, 6, 31687
                )
                return
            }

            7 -> {
                // Metafield tag with separator between entries
                if (((if ((changed and 0x70) == 0) changed or (if ((composer as y0.z_2).e(index)) 32 else 16) else changed) and 0x2d1) == 144) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                val tagList = state as List<*>
                val tag = tagList[index] as MetaFieldTags
                // A tag with a null value renders neither a label nor a separator.
                if (tag.value != null) {
                    val labelModifier = modifier.wrapContentWidth()
                    val value = tag.value
                    val text = value ?: ""
                    val cellTheme = config as ProductCellTheme
                    val metafieldTags = cellTheme.metafieldTags
                    jg.a_2.x0(
                        labelModifier, null, 0, 0, text, metafieldTags?.theme, null,
                        null, null, null, false, 0, null, false, null, composer, 262150, 6, 31694
                    )
                    // A separator follows the label only when index differs from the value
                    // ow.a0_2.g returns for the list, and only when the theme defines a
                    // separatorTheme.
                    if (index != ow.a0_2.g(tagList)) {
                        val separatorTheme = cellTheme.metafieldTags?.separatorTheme
                        if (separatorTheme != null) {
                            // The theme color is converted through p_2.i1 into a Color. Its ULong
                            // value is then reinterpreted as a Long, which keeps the same bits.
                            val color = Color(kotlin.jvm.internal.p_2.i1(separatorTheme.color)).value.toLong()
                            // The separator is 14 dp tall with 5 dp horizontal padding, and its
                            // width in dp comes from the separator theme.
                            kotlinx.coroutines.e0_2.k(
                                modifier.padding(horizontal = 5f.dp).height(14f.dp).width(separatorTheme.width.dp),
                                color, 0.0f, 0.0f, composer, 0, 12
                            )
                        }
                    }
                }
                return
            }

            else -> {
                // Local push settings card
                var dirty = changed
                // Uses the same scope and index checks as the loyalty row and returns early on the
                // same 146 pattern.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as y0.z_2).g(scope)) 4 else 2)
                }
                if (((if ((changed and 0x70) == 0) dirty or (if ((composer as y0.z_2).e(index)) 32 else 16) else dirty) and 0x2db) == 146) {
                    val impl = composer as y0.z_2
                    if (impl.I()) {
                        impl.e0()
                        return
                    }
                }
                // state must be a list of LocalPushSettings, and an out-of-range index throws.
                val settings = (state as List<*>)[index] as LocalPushSettings
                // The card content is a composableLambda with a fixed key that wraps the settings
                // item and config cast to lu.k_2.
                kotlinx.coroutines.e0_2.g(
                    null, null, 0L, 0L, null, 0.0f,
                    composableLambda(composer, -2044531148, true, kq.i1_2(10, settings, config as lu.k_2)), composer, 1572864, 63
                )
                return
            }
        }
    }

    /**
     * Kinds 0 through 8 render and return Unit. Every other value, including negative ones, takes
     * the drag branch and returns a Boolean boxed as Any.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            in 0..8 -> {
                renderItem(p1 as j0.d_2, (p2 as Number).toInt(), p3 as y0.j_2, (p4 as Number).toInt())
                return Unit
            }

            else -> {
                // Both offsets are unwrapped from the a field of o1.c_2. p3 is read as a Float and
                // p4 as a Long.
                val mFilter = (p1 as o1.c_2).a
                val mOffset = (p2 as o1.c_2).a
                val velocity = (p3 as Number).toFloat()
                val velocity2 = (p4 as Number).toLong()
                val result = state as b00.n_2
                val cached = result.i
                val handled: Boolean
                // Once result.i is non-null, that stored decision is returned on every later call
                // for the same state object, and nothing in this method clears it.
                if (cached != null) {
                    handled = cached
                } else {
                    var consume = true
                    // The offset is examined only when the first value is exactly 1.0f. Any other
                    // value keeps consume true.
                    if (velocity == 1.0f) {
                        // When result.c() equals 1.0f, the drag is never consumed.
                        if (result.c() != 1.0f) {
                            // Mostly horizontal or mostly vertical movement is not consumed at the matching bound
                            val ratio = Math.abs(o1.c_2.e(mOffset)) / Math.abs(o1.c_2.f(mOffset))
                            if (ratio > 3.0f) {
                                val delta = o1.c_2.e(mOffset)
                                val animX = result.e
                                // Both checks run. A negative delta at animX.f clears consume, and
                                // so does a positive delta at animX.g. The comparison is against a
                                // nullable Float, so a null bound never matches.
                                if (delta < 0.0f && (animX.e() as Number).toFloat() == animX.f as Float?) {
                                    consume = false
                                }
                                if (o1.c_2.e(mOffset) > 0.0f &&
                                    (animX.e() as Number).toFloat() == animX.g as Float?
                                ) {
                                    consume = false
                                }
                            } else if (ratio < 0.33) {
                                val delta2 = o1.c_2.f(mOffset)
                                val animY = result.f
                                // Same two checks, this time on the f component against animY's f
                                // and g values.
                                if (delta2 < 0.0f && (animY.e() as Number).toFloat() == animY.f as Float?) {
                                    consume = false
                                }
                                if (o1.c_2.f(mOffset) > 0.0f &&
                                    (animY.e() as Number).toFloat() == animY.g as Float?
                                ) {
                                    consume = false
                                }
                            }
                        } else {
                            consume = false
                        }
                    }
                    // The decision is stored on result so later calls reuse it.
                    result.i = consume
                    handled = consume
                }
                if (handled) {
                    // Only a consumed drag is passed on. The value, offset, filter, second value
                    // and result go to b00.t_2, which is then given to e0_2.r2 together with the
                    // scope from config.
                    kotlinx.coroutines.e0_2.r2(
                        config as CoroutineScope, null, 0,
                        b00.t_2(velocity, mOffset, mFilter, velocity2, null, result), 3
                    )
                }
                return handled
            }
        }
    }
}
