/*
 * One class stands for five different composable calls. Each constructor sets variant and stores
 * its arguments in the same untyped fields, and renderCell casts those fields back to the types of
 * the matching call. Variants 0 to 3 only forward to e1_2.M or to one of three p_2 functions.
 * Variant 4 draws a product cell inside a c3.r_2 layout scope: the current price, a struck-through
 * previous price for discounted original prices, an x2.g_2.b control when isAddToWishlistEnabled,
 * and a row of labels from tags and meta fields. A field's meaning depends on variant, so it must
 * only be read in the branch that matches the constructor that set it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.scroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import y0.*

import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductMetaFieldState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.MetafieldTags
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.vlayout.VGallery
import app.compose.screens.w0
import i0.j1_2
import app.ui.compose3.e1_2
import androidx.compose.runtime.Composer
import d0.MeasurePolicies

class ProductCellLambda : (y0.j_2, Int) -> Unit {
    /**
     * Fixed by the constructor that ran, from 0 to 4, and used only to pick the branch in
     * renderCell.
     */
    val variant: Int

    /**
     * These six fields hold a different argument for each constructor; e.g. themeArg is the
     * ProductCellTheme for variant 4 but the second list for variant 3.
     */
    val scope: Any?
    val bindingA: Any?
    val stateHolder: Any?
    val themeArg: Any?
    val optionsArg: Any?
    val lambdaArg: Any?
    val enabled: Boolean
    val onAction: nw.e_2
    val changedFlags: Int
    /**
     * Always 0 for variant 4, which makes its dirty value in renderCell start at 8.
     */
    val defaultFlags: Int

    /**
     * Variant 4: onHelpersChanged is invoked at the end of renderCell only when the scope's b
     * value differs from the one read before drawing.
     */
    constructor(
        layoutScope: c3.r_2,
        onHelpersChanged: Function0<*>,
        state: ProductState,
        theme: ProductCellTheme?,
        options: ProductCellOptions,
        listener: pt.m_2,
        enabled: Boolean,
        onAction: Function1<*, *>,
        changedFlags: Int,
    ) {
        variant = 4
        this.scope = layoutScope
        this.bindingA = onHelpersChanged
        this.stateHolder = state
        this.themeArg = theme
        this.optionsArg = options
        this.lambdaArg = listener
        this.enabled = enabled
        this.onAction = onAction
        this.changedFlags = changedFlags
        this.defaultFlags = 0
    }

    /**
     * Variant 0: the arguments for e1_2.M, stored in the same order that call takes them.
     */
    constructor(
        modifier: Modifier,
        listState: ItemListState,
        contentColor: j1_2,
        enabled: Boolean,
        slot: i0.j_2,
        anchor: k1.a_2,
        textStyle: w0,
        onAction: Function1<*, *>,
        defaultFlags: Int,
        changedFlags: Int,
    ) {
        variant = 0
        this.scope = modifier
        this.bindingA = listState
        this.stateHolder = contentColor
        this.enabled = enabled
        this.themeArg = slot
        this.optionsArg = anchor
        this.lambdaArg = textStyle
        this.onAction = onAction
        this.defaultFlags = defaultFlags
        this.changedFlags = changedFlags
    }

    /**
     * Variant 3: secondList goes into themeArg and contentColor into stateHolder, which is the
     * order renderCell reads them back for p_2.g.
     */
    constructor(
        modifier: Modifier,
        firstList: List<*>,
        secondList: List<*>,
        contentColor: j1_2,
        enabled: Boolean,
        startSlot: zw.m_2,
        endSlot: zw.m_2,
        onAction: Function2<*, *, *>,
        defaultFlags: Int,
        changedFlags: Int,
    ) {
        variant = 3

        this.scope = modifier
        this.bindingA = firstList
        this.themeArg = secondList
        this.stateHolder = contentColor
        this.enabled = enabled
        this.optionsArg = startSlot
        this.lambdaArg = endSlot
        this.onAction = onAction
        this.defaultFlags = defaultFlags
        this.changedFlags = changedFlags
    }

    /**
     * Variant 1: the arguments for p_2.l0, with the listener in optionsArg and footer in
     * lambdaArg.
     */
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        pagerState: PagerState,
        state: ProductState,
        gallery: VGallery,
        onAction: Function1<*, *>,
        listener: pt.m_2,
        footer: Function3,
        defaultFlags: Int,
        changedFlags: Int,
    ) {
        variant = 1

        this.scope = modifier
        this.enabled = enabled
        this.bindingA = pagerState
        this.stateHolder = state
        this.themeArg = gallery
        this.onAction = onAction
        this.optionsArg = listener
        this.lambdaArg = footer
        this.defaultFlags = defaultFlags
        this.changedFlags = changedFlags
    }

    /**
     * Variant 2: the arguments for p_2.X, with onSecondaryAction in themeArg and onDismiss in
     * lambdaArg.
     */
    constructor(
        viewState: zs.j_2,
        linker: ir.d_2,
        router: ns.u_2,
        enabled: Boolean,
        onAction: Function1<*, *>,
        onSecondaryAction: Function1<*, *>,
        item: n1.k_2,
        onDismiss: Function0<*>,
        defaultFlags: Int,
        changedFlags: Int,
    ) {
        variant = 2

        this.scope = viewState
        this.bindingA = linker
        this.stateHolder = router
        this.enabled = enabled
        this.onAction = onAction
        this.themeArg = onSecondaryAction
        this.optionsArg = item
        this.lambdaArg = onDismiss
        this.defaultFlags = defaultFlags
        this.changedFlags = changedFlags
    }

    fun renderCell(
        composer: y0.j_2,
        changed: Int,
    ) {
        // Variants 0 to 3 only cast and forward, passing defaultFlags with its lowest bit set,
        // e.g. 4 becomes 5. Only variant 0 also sends it through y.b.j1.
        when (variant) {
            0 -> e1_2.M(
                scope as Modifier,
                bindingA as ItemListState,
                stateHolder as j1_2,
                enabled,
                themeArg as i0.j_2,
                optionsArg as k1.a_2,
                lambdaArg as w0,
                onAction as Function1<*, *>,
                composer,
                y.b.j1(defaultFlags or 1),
                changedFlags,
            )

            1 -> kotlin.jvm.internal.p_2.l0(
                scope as Modifier, enabled,
                bindingA as PagerState, stateHolder as ProductState, themeArg as VGallery,
                onAction as Function1<*, *>,
                optionsArg as pt.m_2, lambdaArg as Function3,
                composer,
                defaultFlags or 1,
                changedFlags,
            )

            2 -> kotlin.jvm.internal.p_2.X(
                scope as zs.j_2,
                bindingA as ir.d_2,
                stateHolder as ns.u_2,
                enabled,
                onAction as Function1<*, *>,
                themeArg as Function1<*, *>,
                optionsArg as n1.k_2,
                lambdaArg as Function0<*>,
                composer,
                defaultFlags or 1,
                changedFlags,
            )

            3 -> kotlin.jvm.internal.p_2.g(
                scope as Modifier,
                bindingA as List<*>,
                themeArg as List<*>,
                stateHolder as j1_2,
                enabled,
                optionsArg as zw.m_2,
                lambdaArg as zw.m_2,
                onAction as Function2<*, *, *>,
                composer,
                defaultFlags or 1,
                changedFlags,
            )

            else -> {
                // Skips the whole cell when nothing changed and the composer allows skipping.
                if (((changed and 0xb) xor 2) == 0) {
                    // For example, changed 6 masks to 2, so skipping is tried, while changed 4
                    // masks to 0, so the cell is always drawn.
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }

                val layoutScope = scope as c3.r_2

                // Read before j() and before any child is drawn, so the check after drawing can
                // tell whether b changed during this pass.
                val helpersHashCode = layoutScope.b

                layoutScope.j()

                // With the variant 4 constructor's defaultFlags of 0, dirty is 8; bits from
                // defaultFlags shr 3 masked by 0x70 only add to it when present.
                val dirty = ((defaultFlags shr 3) and 0x70) or 8

                val helpers: c3.n_2

                // When the low 0xe bits are clear, 4 or 2 is added depending on
                // composer.g(layoutScope), e.g. 8 becomes 12 or 10.
                val scopeDirty =
                    if ((dirty and 0xe) == 0) {
                        dirty or (if ((composer as y0.z_2).g(layoutScope)) 4 else 2)
                    } else {
                        dirty
                    }

                // The body is skipped only when the masked flags equal 18 and the composer allows
                // it; helpers is then still the unchanged layoutScope for the check at the end.
                if ((scopeDirty and 0x5b) == 18 && (composer as y0.z_2).I()) {
                    (composer as y0.z_2).e0()
                    helpers = layoutScope
                } else {
                    // The three references constrain the price label, the previous price label and
                    // the x2.g_2.b control.
                    val refs = layoutScope.i()

                    val priceRef = refs.b()

                    val originalPriceRef = refs.c()

                    val wishlistRef = refs.e()

                    val companion = Modifier

                    val priceModifier = c3.r_2.g(
                        companion,
                        priceRef,
                        ku.f_2.a,
                    )

                    val state = stateHolder as ProductState

                    val originalPrice = state.currentPrice.originalPrice

                    // The theme follows isDiscounted; with a null ProductCellTheme both branches
                    // give null, and the label is still drawn.
                    val priceTheme: LabelTheme? =
                        if (state.currentPrice.isDiscounted) {
                            (themeArg as ProductCellTheme?)?.currentPrice?.discounted
                        } else {
                            (themeArg as ProductCellTheme?)?.currentPrice?.notDiscounted
                        }

                    helpers = layoutScope

                    jg.a_2.x0(
                        priceModifier, null, 0, 0, originalPrice, priceTheme, null, null, null, null, false, 0, null,
                        false, null, composer, 262144, 6, 31694,
                    )

                    val currentPrice = state.currentPrice

                    // Only an OriginalPrice whose discountState is Discounted draws the second
                    // label; every other PriceState skips it.
                    val price = currentPrice as? PriceState.OriginalPrice

                    val composerImpl = composer as y0.z_2

                    // This l0 is paired with the v(false) after the if, so both calls run whether
                    // or not the branch does, just as the inner l0 and v(false) pair up inside it.
                    composerImpl.l0(1125231257)

                    if (price != null) {
                        if (price.discountState is ProductDiscountState.Discounted) {
                            composerImpl.l0(1157296644)

                            val refChanged = composerImpl.g(priceRef)
                            // The stored block is reused unless priceRef changed or the slot holds
                            // Composer.Empty, so c0.a_2.p runs only in those cases.
                            val cached = composerImpl.L()
                            val constrainBlock =
                                if (refChanged || cached === Composer.Empty) {
                                    c0.a_2.p(priceRef, 27, composerImpl)
                                } else {
                                    cached
                                }

                            composerImpl.v(false)

                            val originalPriceModifier = c3.r_2.g(
                                companion,
                                originalPriceRef,
                                constrainBlock as Function1<*, *>,
                            )

                            // This is the discount's own originalPrice, not
                            // state.currentPrice.originalPrice, which the first label drew.
                            val discountedOriginalPrice =
                                (price.discountState as ProductDiscountState.Discounted).originalPrice

                            val originalPriceTheme = (themeArg as ProductCellTheme?)?.originalPrice

                            // The previous price is shown struck through.
                            val strikethroughTheme: LabelTheme? =
                                if (originalPriceTheme != null) {
                                    // copy builds a new theme, so originalPriceTheme is left as it
                                    // was, and only the text decoration and a bottom padding of 0
                                    // differ from it.
                                    originalPriceTheme.copy(
                                        textStyle = originalPriceTheme.textStyle.copy(textDecoration = "strikethrough"),
                                        padding = originalPriceTheme.padding.copy(bottom = 0),
                                    )
                                } else {
                                    null
                                }

                            jg.a_2.x0(
                                originalPriceModifier, null, 0, 0, discountedOriginalPrice, strikethroughTheme, null,
                                null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31694,
                            )
                        }
                    }

                    composerImpl.v(false)

                    composerImpl.l0(1125232281)

                    // The cast holds only for variant 4, the sole constructor that puts a
                    // ProductCellOptions in optionsArg.
                    if ((optionsArg as ProductCellOptions).isAddToWishlistEnabled) {
                        val wishlistModifier = androidx.compose.foundation.layout.d_2.l(
                            c3.r_2.g(companion, wishlistRef, ku.g_2.a),
                            32,
                        )

                        val shiftedFlags = changedFlags shr 6

                        // The last flag value merges changedFlags masked by 0x380 with bits moved
                        // 6 places right, e.g. changedFlags 0x10000 gives 0 from the first mask,
                        // shiftedFlags 0x400, and 0x40440 in all.
                        x2.g_2.b(
                            wishlistModifier,
                            state,
                            lambdaArg as pt.m_2,
                            enabled,
                            0,
                            themeArg as ProductCellTheme?,
                            onAction as Function1<*, *>,
                            composerImpl,
                            (changedFlags and 0x380) or 0x40040 or (shiftedFlags and 0x1c00) or
                                (shiftedFlags and 0x380000),
                            16,
                        )
                    }

                    composerImpl.v(false)

                    // When the theme has no metafieldTags, the row and all its labels are left
                    // out.
                    val metafieldTags: MetafieldTags? = (themeArg as ProductCellTheme?)?.metafieldTags

                    if (metafieldTags != null) {
                        val rowModifier = companion.fillMaxWidth(1.0f).padding(4.dp)

                        val startArrangement: i0.e_2 = Arrangement.Start

                        val spacing = Arrangement.spacedBy(8.dp, rm.b.P)

                        val verticalAlignment = rm.b.L

                        composerImpl.l0(693286680)

                        val measurePolicy = MeasurePolicies.row(spacing, verticalAlignment, composerImpl)

                        composerImpl.l0(-1323940314)

                        val compositeKeyHash = composerImpl.compoundKeyHash

                        val localMap = composerImpl.p()

                        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor

                        val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)

                        // Any composer whose a is not a y0.d_2 gets e1_2.n1() and then a
                        // NullPointerException, before any node is created.
                        if (composerImpl.a !is y0.d_2) {
                            e1_2.n1()
                            throw NullPointerException()
                        }

                        composerImpl.o0()

                        if (composerImpl.M) {
                            composerImpl.o(nodeFactory)
                        } else {
                            composerImpl.z0()
                        }

                        jg.a_2.k2(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)

                        jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)

                        val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash

                        if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                            x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }

                        rowContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)

                        composerImpl.l0(2058660585)

                        // Keeps meta fields whose key is among the tag keys, in state.metaFields
                        // order, keeping any duplicates.
                        val matchingFields = ArrayList<ProductMetaFieldState>()

                        for (field in state.metaFields) {
                            if (metafieldTags.keys.contains(field.key)) {
                                matchingFields.add(field)
                            }
                        }

                        val metafieldValues = ArrayList<Any?>(ow.b0_2.n(matchingFields, 10))

                        for (field in matchingFields) {
                            metafieldValues.add(field.value)
                        }

                        val product: Product? = state.product

                        // A null product or null tagsSeparated gives the empty ow.l0_2.a, so only
                        // meta field values are drawn.
                        val tagsSeparated = product?.tagsSeparated

                        val tagValues: Iterable<*>

                        if (tagsSeparated != null) {
                            val matchingTags = ArrayList<String>()

                            // A tag is added at most once, even when several keys match it under
                            // startsWith.
                            for (tag in tagsSeparated) {
                                // For example, tag "color:red" with keys "col" and "color" matches
                                // both keys but is added once.
                                var matches = false
                                for (key in metafieldTags.keys) {
                                    if (tag.startsWith(key, false)) {
                                        matches = true
                                    }
                                }
                                if (matches) {
                                    matchingTags.add(tag)
                                }
                            }

                            // Keeps the part after the first ':' of each matching tag.
                            val values = ArrayList<String>()
                            tagValues = values

                            for (tag in matchingTags) {
                                // split cuts at every ':' and index 1 is taken, e.g. "size:XL"
                                // gives "XL" and "a:b:c" gives "b", while a tag with no ':' gives
                                // null and is dropped.
                                val value = tag.split(":").getOrNull(1) as String?
                                if (value != null) {
                                    values.add(value)
                                }
                            }
                        } else {
                            tagValues = ow.l0_2.a
                        }

                        // Tag values are drawn first, then meta field values, each as a label with
                        // no modifier and metafieldTags.theme.
                        for (text in (tagValues + metafieldValues) as ArrayList<*>) {
                            jg.a_2.x0(
                                null, null, 0, 0, text as String, metafieldTags.theme, null, null, null, null, false,
                                0, null, false, null, composerImpl, 262144, 6, 31695,
                            )
                        }

                        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    }
                }

                // A change in b, compared with the value read before drawing, invokes bindingA,
                // which for variant 4 is the onHelpersChanged callback.
                if (helpers.b != helpersHashCode) {
                    (bindingA as Function0<*>).invoke()
                }
            }
        }
    }

    override fun invoke(
        composer: y0.j_2,
        changed: Int,
    ) = renderCell(composer, changed)
}
