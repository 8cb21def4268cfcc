/*
 * Fills a product cell's constraint layout with an image, details, an optional note, a price, an
 * optional quantity picker and loyalty badges. Each item is tied to a reference from the shared
 * layout scope. Barriers derived from the image reference anchor the details, price and side
 * positions. The constraint blocks built from them are created only when a key check reports a
 * change or the stored value is Composer.Empty. Mode 0 registers an extra barrier on the badge
 * reference and puts all badges into one row, while mode 1 emits a separate row per badge on that
 * same reference. At the end, layoutScope.b is compared with its value from before layoutScope.j()
 * ran, and onReset runs only if it changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.plp.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.analytics2.ProductCellComposables
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import app.ui.composables.LabelComposables
import c3.k_2
import c3.l_2
import c3.n_2
import c3.r_2
import cellcomponents.CellComponents
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import constraintblocks.DetailsConstrainBlock
import constraints.ImageConstraints
import datacenter.CornerTagComposables
import d0.MeasurePolicies
import pricecomponents.PriceComponents
import productcomponents.ProductComponents
import app.ui.compose3.e1_2
import app.worker.c0_2
import app.compose.j_2
import app.compose.z_2
import androidx.compose.runtime.Composer

/**
 * Content of a product cell's constraint layout. Mode 0 places all loyalty badges in a single row,
 * mode 1 gives every loyalty badge its own row.
 */
class ProductCellContent private constructor(
    val mode: Int,
    val layoutScope: r_2,
    val onReset: Function0<*>,
    val state: ProductState,
    val cellModifier: ProductListener?,
    val options: ProductCellOptions,
    val theme: ProductCellTheme?,
    val key: ScreenOrigin?,
    val onAction: Function1<*, *>,
    val flags: Int,
    val onQuantityChange: Function2<*, *, *>,
    val parentComposer: j_2,
) : Function2<Any?, Any?, Any?> {

    /**
     * Parameter order onAction, flags, onQuantityChange selects mode 1, which gives each badge its
     * own row. ProductCellBoxContent calls this constructor from its non-zero mode.
     */
    constructor(
        layoutScope: r_2,
        onReset: Function0<*>,
        state: ProductState,
        cellModifier: ProductListener?,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        key: ScreenOrigin?,
        onAction: Function1<*, *>,
        flags: Int,
        onQuantityChange: Function2<*, *, *>,
        parentComposer: j_2,
    ) : this(1, layoutScope, onReset, state, cellModifier, options, theme, key, onAction, flags, onQuantityChange, parentComposer)

    /**
     * Putting onQuantityChange before onAction selects mode 0, which puts all badges in one row.
     * Callers must keep this argument order, because both orders compile.
     */
    constructor(
        layoutScope: r_2,
        onReset: Function0<*>,
        state: ProductState,
        cellModifier: ProductListener?,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        key: ScreenOrigin?,
        onQuantityChange: Function2<*, *, *>,
        onAction: Function1<*, *>,
        flags: Int,
        parentComposer: j_2,
    ) : this(0, layoutScope, onReset, state, cellModifier, options, theme, key, onAction, flags, onQuantityChange, parentComposer)

    /**
     * Both modes lay out the same items in the same order, and they differ in the composables used
     * for image, details, price and quantity and in how badges are grouped. Every l0 group key
     * opened here is closed by a v call before the next sibling, including on the paths where the
     * note or the quantity picker is skipped.
     */
    fun renderContent(composer: j_2, changed: Int) {
        val empty = Composer.Empty
        val modifierCompanion = Modifier
        val zero = 0
        val rowAlignment = rm.b.I
        when (mode) {
            0 -> {
                // The check holds only when changed's 0x3 and 0x8 bits are exactly 2. For example,
                // changed = 2 gives 0 and reaches I(), while changed = 3 gives 1 and always
                // renders.
                if (((changed and 0xb) xor 2) == 0) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Captured before j() and before any barrier or constraint is registered. The
                // final comparison therefore sees every change this call made to layoutScope.b.
                val previousHelpersHash = layoutScope.b
                layoutScope.j()
                val refs = layoutScope.i()
                val imageRef = refs.b()
                val detailsRef = refs.c()
                val badgesRef = refs.e()
                val noteRef = refs.f()
                val priceRef = refs.i()
                val quantityRef = (refs.a as r_2).h()
                // All three barriers are derived from the image reference alone. The details,
                // note, price and quantity positions therefore follow the image through these
                // barriers rather than through direct links to it.
                val detailsBarrier = n_2.e(layoutScope, arrayOf(imageRef))
                val priceBarrier = n_2.a(layoutScope, arrayOf(imageRef))
                val sideBarrier = n_2.b(layoutScope, arrayOf(imageRef))
                // Barrier on the badges reference: registered as a helper task and folded into the helpers hash
                val badgeRefs = arrayOf(badgesRef)
                val margin = 0f
                // The badge barrier is registered manually so that it can carry margin 0 and kind
                // 2. The following f calls add 10, the reference's hash and the margin's float
                // bits, which are 0 for 0f, in that fixed order.
                val barrierId = layoutScope.d()
                layoutScope.a.add(l_2(barrierId, margin, badgeRefs, 2))
                layoutScope.f(10)
                layoutScope.f(badgeRefs[0].hashCode())
                layoutScope.f(java.lang.Float.floatToIntBits(margin))
                val badgesBarrier = k_2(barrierId, 0)
                // The image is limited to 30% of the layout's width, and ImageConstrainBlock
                // places it.
                val imageModifier = r_2.g(modifierCompanion, imageRef, ImageConstrainBlock.INSTANCE).fillMaxWidth(0.3f)
                // Only bits 0x380 of flags pass through unchanged. For example, flags = 0x80 gives
                // baseChanged = 0x90C0, the value also used for ProductDetails.
                val flagBits = flags and 0x380
                val baseChanged = flagBits or 0x9040
                // The left shift by 3 moves the caller's bits up. For example, flags = 0x70000
                // becomes 0x380000 and survives the first mask, while higher bits land in the
                // 0x1c00000 and 0xe000000 masks.
                val shiftedFlags = flags shl 3
                ProductCellComposables.ProductImage(
                    imageModifier, state, cellModifier, options, theme, false, key, onQuantityChange, onAction, composer,
                    baseChanged or (shiftedFlags and 0x380000) or (shiftedFlags and 0x1c00000) or (shiftedFlags and 0xe000000),
                    32
                )
                val composerImpl = composer as z_2
                composerImpl.l0(1618982084)
                // Kotlin's Boolean or evaluates every operand, so all three g calls run on each
                // pass. Replacing it with || would skip calls after the first true result.
                val detailsKeysChanged = composerImpl.g(detailsBarrier) or composerImpl.g(badgesBarrier) or composerImpl.g(sideBarrier)
                var detailsBlock = composerImpl.L()
                if (detailsKeysChanged || detailsBlock === empty) {
                    detailsBlock = DetailsConstrainBlock(detailsBarrier, badgesBarrier, sideBarrier, 13)
                    composerImpl.x0(detailsBlock)
                }
                composerImpl.v(false)
                CellComponents.ProductDetails(
                    r_2.g(modifierCompanion, detailsRef, detailsBlock as Function1<*, *>),
                    state, cellModifier, options, theme, composerImpl, baseChanged, 0
                )
                // The l0 group is opened before the null check and closed after it, so the group
                // sequence stays the same whether or not a note exists. The note is placed under
                // the details and bounded by the side barrier.
                val note = state.note
                composerImpl.l0(-322088904)
                if (note != null) {
                    val noteTheme = theme?.attributeDescription
                    composerImpl.l0(511388516)
                    val noteKeysChanged = composerImpl.g(detailsRef) or composerImpl.g(sideBarrier)
                    var noteBlock = composerImpl.L()
                    if (noteKeysChanged || noteBlock === empty) {
                        noteBlock = NoteConstrainBlock(detailsRef, sideBarrier, 0)
                        composerImpl.x0(noteBlock)
                    }
                    composerImpl.v(false)
                    LabelComposables.LabelText(
                        r_2.g(modifierCompanion, noteRef, noteBlock as Function1<*, *>), null, 2, 1, note, noteTheme,
                        null, null, null, null, false, 0, null, false, null, composerImpl, 265600, 6, 31682
                    )
                }
                composerImpl.v(false)
                composerImpl.l0(511388516)
                // The price block depends only on the price and side barriers, so it is rebuilt
                // only when one of those is reported changed or nothing is stored yet.
                val priceKeysChanged = composerImpl.g(priceBarrier) or composerImpl.g(sideBarrier)
                var priceBlock = composerImpl.L()
                if (priceKeysChanged || priceBlock === empty) {
                    priceBlock = PriceConstrainBlock(priceBarrier, sideBarrier, 0)
                    composerImpl.x0(priceBlock)
                }
                composerImpl.v(false)
                PriceComponents.ProductPrice(
                    72, composerImpl, r_2.g(modifierCompanion, priceRef, priceBlock as Function1<*, *>), state, theme
                )
                composerImpl.l0(-322088114)
                // When the option is off, the surrounding l0 and v(false) still run. The quantity
                // reference is then given no constraint and nothing is emitted for it.
                if (options.isQuantityPickerEnabled) {
                    composerImpl.l0(1157296644)
                    val quantityKeyChanged = composerImpl.g(priceBarrier)
                    var quantityBlock = composerImpl.L()
                    if (quantityKeyChanged || quantityBlock === empty) {
                        quantityBlock = AnchoredConstrainBlock(priceBarrier, 0)
                        composerImpl.x0(quantityBlock)
                    }
                    composerImpl.v(false)
                    ProductComponents.QuantityPicker(
                        r_2.g(modifierCompanion, quantityRef, quantityBlock as Function1<*, *>),
                        state, cellModifier, theme, onQuantityChange, composerImpl,
                        flagBits or 0x1040 or ((flags shr 6) and 0xe000), 0
                    )
                }
                composerImpl.v(false)
                composerImpl.l0(1157296644)
                // A single block anchored on the details barrier places the whole badge row. That
                // row's reference is also the one the badge barrier registered above was built on.
                val badgesKeyChanged = composerImpl.g(detailsBarrier)
                var badgesBlock = composerImpl.L()
                if (badgesKeyChanged || badgesBlock === empty) {
                    badgesBlock = AnchoredConstrainBlock(detailsBarrier, 1)
                    composerImpl.x0(badgesBlock)
                }
                composerImpl.v(false)
                val rowModifier = r_2.g(modifierCompanion, badgesRef, badgesBlock as Function1<*, *>)
                // Row layout holding all loyalty badges
                composerImpl.l0(693286680)
                // The row starts at Arrangement.Start and aligns its children with rowAlignment.
                val measurePolicy = MeasurePolicies.row(Arrangement.Start, rowAlignment, composerImpl)
                composerImpl.l0(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val materializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                // When composerImpl.a is not a y0.d_2, e1_2.n1() runs and a NullPointerException
                // is thrown, so no row node is emitted.
                if (composerImpl.a !is y0.d_2<*>) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                // The M flag selects between o(nodeFactory) and z0(). In both cases the same
                // measure policy and composition locals are then set on the node.
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                LabelComposables.updateNode(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                LabelComposables.updateNode(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                // The key hash is written when M is set or when the value from L() differs from
                // compoundKeyHash. An unchanged hash therefore causes no write.
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    c0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, materializer, composerImpl, zero, 2058660585)
                val parentComposerImpl = parentComposer as z_2
                parentComposerImpl.l0(-289165779)
                // The loop's group is opened on parentComposer, which is the composer passed in by
                // ProductCellBoxContent, while each badge label is emitted through composerImpl.
                // An empty badge list emits an empty row.
                for (badge in state.loyaltyBadges) {
                    val content = badge.content
                    // A badge with null content shows an empty string and gets a null style,
                    // because the copy call is skipped. Otherwise its style is the content copied
                    // with padding replaced by Padding.empty.
                    val text = content?.text ?: ""
                    val badgeContent = badge.content
                    LabelComposables.LabelText(
                        null, null, 0, 0, text,
                        badgeContent?.copy(padding = Padding.empty),
                        null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695
                    )
                }
                // These closes mirror the opens in reverse: first the loop group, then the groups
                // opened for the row's node and content. Their order must stay matched to the l0
                // and node calls above.
                parentComposerImpl.v(false)
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
                // onReset runs only when layoutScope.b after this call differs from the value
                // captured at the start.
                if (layoutScope.b != previousHelpersHash) {
                    onReset.invoke()
                }
                return
            }
            else -> {
                if (((changed and 0xb) xor 2) == 0) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The same capture-then-compare pattern as mode 0 applies here. Mode 1 registers
                // no extra barrier, so only the constraints built below can change layoutScope.b.
                val previousHelpersHash = layoutScope.b
                layoutScope.j()
                val refs = layoutScope.i()
                val imageRef = refs.b()
                val detailsRef = refs.c()
                val badgesRef = refs.e()
                val noteRef = refs.f()
                val priceRef = refs.i()
                val quantityRef = (refs.a as r_2).h()
                val detailsBarrier = n_2.e(layoutScope, arrayOf(imageRef))
                val priceBarrier = n_2.a(layoutScope, arrayOf(imageRef))
                val sideBarrier = n_2.b(layoutScope, arrayOf(imageRef))
                // Mode 1 uses ImageConstraints instead of ImageConstrainBlock, and it keeps the
                // same 30% width limit.
                val imageModifier = r_2.g(modifierCompanion, imageRef, ImageConstraints.INSTANCE).fillMaxWidth(0.3f)
                val flagBits = flags and 0x380
                val baseChanged = flagBits or 0x9040
                // Bits 0x70000 pass at their own position, and bits 0x1c00000 shifted right by 3
                // land in 0x380000. For example, flags = 0x400000 contributes 0x80000.
                ProductComponents.ProductImage(
                    imageModifier, state, cellModifier, options, theme, key, onAction, composer,
                    baseChanged or (flags and 0x70000) or ((flags shr 3) and 0x380000), 0
                )
                val composerImpl = composer as z_2
                composerImpl.l0(1618982084)
                // The details block is keyed on the badges reference itself rather than on a
                // barrier, and it uses 14 where mode 0 uses 13.
                val detailsKeysChanged = composerImpl.g(detailsBarrier) or composerImpl.g(badgesRef) or composerImpl.g(sideBarrier)
                var detailsBlock = composerImpl.L()
                if (detailsKeysChanged || detailsBlock === empty) {
                    detailsBlock = DetailsConstrainBlock(detailsBarrier, badgesRef, sideBarrier, 14)
                    composerImpl.x0(detailsBlock)
                }
                composerImpl.v(false)
                CornerTagComposables.ProductDetails(
                    r_2.g(modifierCompanion, detailsRef, detailsBlock as Function1<*, *>),
                    state, cellModifier, options, theme, composerImpl, baseChanged, 0
                )
                val note = state.note
                composerImpl.l0(1070565139)
                if (note != null) {
                    val noteTheme = theme?.attributeDescription
                    composerImpl.l0(511388516)
                    val noteKeysChanged = composerImpl.g(detailsRef) or composerImpl.g(sideBarrier)
                    var noteBlock = composerImpl.L()
                    if (noteKeysChanged || noteBlock === empty) {
                        noteBlock = NoteConstrainBlock(detailsRef, sideBarrier, 1)
                        composerImpl.x0(noteBlock)
                    }
                    composerImpl.v(false)
                    LabelComposables.LabelText(
                        r_2.g(modifierCompanion, noteRef, noteBlock as Function1<*, *>), null, 2, 1, note, noteTheme,
                        null, null, null, null, false, 0, null, false, null, composerImpl, 265600, 6, 31682
                    )
                }
                composerImpl.v(false)
                composerImpl.l0(511388516)
                val priceKeysChanged = composerImpl.g(priceBarrier) or composerImpl.g(sideBarrier)
                var priceBlock = composerImpl.L()
                if (priceKeysChanged || priceBlock === empty) {
                    priceBlock = PriceConstrainBlock(priceBarrier, sideBarrier, 1)
                    composerImpl.x0(priceBlock)
                }
                composerImpl.v(false)
                ProductCellComposables.ProductPrice(
                    r_2.g(modifierCompanion, priceRef, priceBlock as Function1<*, *>), state, theme, composerImpl, 576, 0
                )
                composerImpl.l0(1070565933)
                if (options.isQuantityPickerEnabled) {
                    composerImpl.l0(1157296644)
                    val quantityKeyChanged = composerImpl.g(priceBarrier)
                    var quantityBlock = composerImpl.L()
                    if (quantityKeyChanged || quantityBlock === empty) {
                        quantityBlock = AnchoredConstrainBlock(priceBarrier, 2)
                        composerImpl.x0(quantityBlock)
                    }
                    composerImpl.v(false)
                    // This uses the same changed-flag arithmetic as mode 0, and only the picker
                    // composable differs.
                    CellComponents.QuantityPicker(
                        r_2.g(modifierCompanion, quantityRef, quantityBlock as Function1<*, *>),
                        state, cellModifier, theme, onQuantityChange, composerImpl,
                        flagBits or 0x1040 or ((flags shr 6) and 0xe000), 0
                    )
                }
                composerImpl.v(false)
                val parentComposerImpl = parentComposer as z_2
                parentComposerImpl.l0(1260930134)
                // The remember group and the row are opened inside the loop, so each badge gets
                // its own row and its own stored block. All rows share badgesRef and the same
                // detailsBarrier anchor with 3.
                for (badge in state.loyaltyBadges) {
                    composerImpl.l0(1157296644)
                    val badgeKeyChanged = composerImpl.g(detailsBarrier)
                    var badgeBlock = composerImpl.L()
                    if (badgeKeyChanged || badgeBlock === empty) {
                        badgeBlock = AnchoredConstrainBlock(detailsBarrier, 3)
                        composerImpl.x0(badgeBlock)
                    }
                    composerImpl.v(false)
                    val rowModifier = r_2.g(modifierCompanion, badgesRef, badgeBlock as Function1<*, *>)
                    // One Row layout per loyalty badge
                    composerImpl.l0(693286680)
                    val measurePolicy = MeasurePolicies.row(Arrangement.Start, rowAlignment, composerImpl)
                    composerImpl.l0(-1323940314)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.p()
                    val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val materializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                    if (composerImpl.a !is y0.d_2<*>) {
                        e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    LabelComposables.updateNode(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    LabelComposables.updateNode(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                        c0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, materializer, composerImpl, zero, 2058660585)
                    val content = badge.content
                    val text = content?.text ?: ""
                    val badgeContent = badge.content
                    LabelComposables.LabelText(
                        null, null, 0, 0, text,
                        badgeContent?.copy(padding = Padding.empty),
                        null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695
                    )
                    // The arguments false, true, false, false follow the order of the four v calls
                    // that close the row in mode 0. This keeps each iteration's open and close
                    // calls paired.
                    c0_2.p(composerImpl, false, true, false, false)
                }
                parentComposerImpl.v(false)
                // With no badges, the loop's parent group still opens and closes, and only the
                // earlier constraints can make this comparison differ.
                if (layoutScope.b != previousHelpersHash) {
                    onReset.invoke()
                }
                return
            }
        }
    }

    /**
     * Throws a ClassCastException when composer is not a j_2 or changed is not a Number. A Number
     * such as a Long is truncated to Int.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderContent(composer as j_2, (changed as Number).toInt())
        return Unit
    }
}
