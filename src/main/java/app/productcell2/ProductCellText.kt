/*
 * Composes a product cell's content inside an r_2 constraint scope. It places an image area from
 * qc.a_2.K on one reference, held by ProductCellConstraints. On a second reference it places a
 * full-width white column with the product name, secondary label, an optional variation value, a
 * price column with a row of current and struck-through original price, and an optional row of
 * metafield tags. The text reference's constraint block comes from c0.a_2.p and is cached by the
 * composer, keyed on the overlay reference. scope.b is read before scope.j() and checked again at
 * the end, and onLayoutChanged runs when it differs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.productcell2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import c3.e_2
import c3.r_2
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.dispatch.h_2
import app.prefs.b
import d0.MeasurePolicies
import kotlin.jvm.internal.Lambda
import app.product.cell3.m_2
import app.ui.compose3.e1_2
import app.worker.c0_2
import app.compose.j_2
import app.compose.z_2
import androidx.compose.runtime.Composer

/**
 * constraintScope supplies both references and the value compared at the end. changedFlags is the
 * caller's change bitmask, rearranged into qc.a_2.K's flag argument, and slotContent, onTextClick
 * and onPriceClick are handed to qc.a_2.K.
 */
class ProductCellText(
    private val constraintScope: r_2,
    private val onLayoutChanged: () -> Unit,
    private val state: ProductState,
    private val theme: ProductCellTheme?,
    private val layoutScope: m_2,
    private val options: ProductCellOptions,
    private val selected: Boolean,
    private val imageState: b,
    private val slotContent: (j_2, Int) -> Unit,
    private val onTextClick: (ProductState) -> Unit,
    private val onPriceClick: (ProductState) -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (j_2, Int) -> Unit {

    /**
     * The skip test keeps bits 0xb of changed and needs exactly 2 among them. changed = 2 or 6
     * skips when I() is true, while 3 or 10 sets bit 0 or 3 and composes. The suppression covers
     * the unchecked cast of textConstraints below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // Skip recomposition when nothing changed
        if (((changed and 0xb) xor 2) == 0 && (composer as z_2).I()) {
            composer.e0()
        } else {
            val scope = constraintScope
            // scope.b is read before scope.j() so that the check at the end compares against the
            // value from before this pass.
            val previousBottom = scope.b
            scope.j()
            // refs comes from scope.i() after scope.j(); its b() becomes the overlay reference and
            // its c() the text reference.
            val refs = scope.i()
            val overlayRef = refs.b()
            val textRef = refs.c()
            val modifier = Modifier
            val overlayModifier = r_2.g(modifier, overlayRef, ProductCellConstraints)
            val flags = changedFlags
            // Most masks keep caller bits in place, one moves bits left by 3, and 0x8240 is always
            // set. For example, flags = 0x380 matches none of the in-place masks, and (0x380 shl
            // 3) and 0x1c00 = 0x1c00, so the argument is 0x1c00 or 0x8240 = 0x9e40.
            qc.a_2.K(
                (flags and 0x70000000) or ((flags shl 3) and 0x1c00) or 0x8240 or (flags and 0x70000) or (flags and 0x380000) or (flags and 0x1c00000) or (flags and 0xe000000),
                0, composer, overlayModifier, state, theme, options, imageState, layoutScope, onTextClick, onPriceClick, slotContent, selected,
            )
            val composerImpl = composer as z_2
            composerImpl.l0(1157296644)
            val overlayChanged = composerImpl.g(overlayRef)
            val cached = composerImpl.L()
            // The constraint block is rebuilt only when overlayRef changed or the cached slot
            // still holds Composer.Empty. Otherwise the stored block is reused.
            val textConstraints = if (overlayChanged || cached === Composer.Empty) c0.a_2.p(overlayRef, 19, composerImpl) else cached
            composerImpl.v(false)
            // The cached or rebuilt block is cast unchecked to (e_2) -> Unit and attached to
            // textRef, and the white background does not depend on the theme.
            val columnModifier = r_2.g(modifier, textRef, textConstraints as (e_2) -> Unit).fillMaxWidth()
                .background(Color.White)
            val theme = this.theme
            val priceAlignment = theme?.options?.priceAlignment
            val startAlignment = rm.b.P
            // Center price alignment centres the whole text column with rm.b.S. Any other value,
            // or a null theme or options, keeps rm.b.P.
            val columnAlignment = if (priceAlignment == LabelAlignment.Center) rm.b.S else startAlignment
            // Column of name, secondary label, variation and prices
            composerImpl.l0(-483455358)
            val columnPolicy = MeasurePolicies.column(Arrangement.Top, columnAlignment, composerImpl)
            composerImpl.l0(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.p()
            val columnConstructor = h_2.b
            val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
            // validApplier is computed once and reused for the price column, price row and tags
            // row, and when it is false e1_2.n1() is called before each of those nodes.
            val validApplier = composerImpl.a is y0.d_2
            if (!validApplier) {
                e1_2.n1()
            }
            composerImpl.o0()
            // composerImpl.M selects o(columnConstructor) or z0(), and the same choice is repeated
            // for every node below.
            if (composerImpl.M) {
                composerImpl.o(columnConstructor)
            } else {
                composerImpl.z0()
            }
            jg.a_2.k2(composerImpl, columnPolicy, h_2.f)
            jg.a_2.k2(composerImpl, columnLocals, h_2.e)
            val columnSetKeyHash = h_2.i
            // The key hash goes through c0_2.n only when M is true or L() differs from
            // columnKeyHash.
            if (composerImpl.M || composerImpl.L() != columnKeyHash) {
                c0_2.n(columnKeyHash, composerImpl, columnKeyHash, columnSetKeyHash)
            }
            c0_2.m(0, columnContent, c0_2.l(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // The product name uses the subtitle style, and a null theme passes a null style.
            jg.a_2.x0(null, null, 2, 2, state.productName, theme?.subtitle, null, null, null, null, false, 0, null, false, null, composerImpl, 265600, 6, 31683)
            // A null secondaryLabel is passed as an empty string, so this text element is composed
            // for every product.
            jg.a_2.x0(null, null, 2, 2, state.secondaryLabel ?: "", theme?.variation, null, null, null, null, false, 0, null, false, null, composerImpl, 265600, 6, 31683)
            val variationOptionKey = theme?.options?.variationOptionKey
            composerImpl.l0(-1885640561)
            // The variation line appears only when the theme names an option key and the product
            // has an option of that name whose first value is non-null.
            if (variationOptionKey != null) {
                // Only the first option whose name equals the key counts. For example, key Color
                // with options Size and Color [Red, Blue] shows Red, and an empty value list gives
                // null and no line.
                val option = state.options.firstOrNull { it.optionName == variationOptionKey }
                val optionValue = option?.optionValues?.let { it.firstOrNull() as String? }
                if (optionValue != null) {
                    // theme!! holds here because variationOptionKey was read through theme, so a
                    // non-null key means a non-null theme.
                    jg.a_2.x0(null, null, 2, 1, optionValue, theme!!.variation, null, null, null, null, false, 0, null, false, null, composerImpl, 265600, 6, 31683)
                }
            }
            composerImpl.v(false)
            composerImpl.l0(-483455358)
            // The price column always uses startAlignment, and centring of the prices comes from
            // rowArrangement instead.
            val pricePolicy = MeasurePolicies.column(Arrangement.Top, startAlignment, composerImpl)
            composerImpl.l0(-1323940314)
            val priceKeyHash = composerImpl.compoundKeyHash
            val priceLocals = composerImpl.p()
            val nodeConstructor = h_2.b
            val priceContent = androidx.compose.ui.layout.a_2.o(modifier)
            if (!validApplier) {
                e1_2.n1()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeConstructor)
            } else {
                composerImpl.z0()
            }
            val setMeasurePolicy = h_2.f
            jg.a_2.k2(composerImpl, pricePolicy, setMeasurePolicy)
            val setLocals = h_2.e
            jg.a_2.k2(composerImpl, priceLocals, setLocals)
            val setKeyHash = h_2.i
            if (composerImpl.M || composerImpl.L() != priceKeyHash) {
                c0_2.n(priceKeyHash, composerImpl, priceKeyHash, setKeyHash)
            }
            c0_2.m(0, priceContent, c0_2.l(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val rowModifier = modifier.fillMaxWidth(1.0f)
            // This is the same test as columnAlignment: Center gives Arrangement.Center, and any
            // other value or null gives Arrangement.Start.
            val rowArrangement = if (theme?.options?.priceAlignment == LabelAlignment.Center) Arrangement.Center else Arrangement.Start
            // Row of current price and struck-through original price
            composerImpl.l0(693286680)
            val rowPolicy = MeasurePolicies.row(rowArrangement, rm.b.I, composerImpl)
            composerImpl.l0(-1323940314)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.p()
            val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
            if (!validApplier) {
                e1_2.n1()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeConstructor)
            } else {
                composerImpl.z0()
            }
            // One call sets both the row's measure policy and its locals, in place of the two k2
            // calls used for the columns.
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, rowPolicy, setMeasurePolicy, composerImpl, rowLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != rowKeyHash) {
                c0_2.n(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            rowContent.invoke(c0_2.l(composerImpl, "composer", composerImpl), composerImpl, 0)
            composerImpl.l0(2058660585)
            // The price text is always currentPrice.originalPrice, and isDiscounted only picks the
            // discounted or notDiscounted style. A discounted price keeps its text but takes
            // theme.currentPrice.discounted.
            val originalPrice = state.currentPrice.originalPrice
            val priceTheme = if (state.currentPrice.isDiscounted) theme?.currentPrice?.discounted else theme?.currentPrice?.notDiscounted
            jg.a_2.x0(null, null, 0, 0, originalPrice, priceTheme, null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
            // A second price appears only when currentPrice is PriceState.OriginalPrice and its
            // discountState is ProductDiscountState.Discounted; any other price state leaves the
            // row with one text.
            val priceState = state.currentPrice as? PriceState.OriginalPrice
            composerImpl.l0(840398206)
            if (priceState != null) {
                if (priceState.discountState is ProductDiscountState.Discounted) {
                    val discountedOriginalPrice = (priceState.discountState as ProductDiscountState.Discounted).originalPrice
                    // The struck style copies theme.originalPrice with its text style's fifth
                    // component set to strikethrough and its padding's second component set to 0,
                    // keeping the other components. A null theme or null originalPrice gives a
                    // null style.
                    val strikeTheme = theme?.originalPrice?.let { base ->
                        val style = base.textStyle
                        val padding = base.padding
                        base.copy(
                            base.component1(),
                            base.component2(),
                            style.copy(style.component1(), style.component2(), style.component3(), style.component4(), "strikethrough"),
                            padding.copy(padding.component1(), 0),
                        )
                    }
                    jg.a_2.x0(null, null, 0, 0, discountedOriginalPrice, strikeTheme, null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
                }
            }
            c0_2.p(composerImpl, false, false, true, false)
            composerImpl.v(false)
            val metafieldTags = theme?.metafieldTags
            // With no metafieldTags in the theme, no tags row is composed.
            if (metafieldTags != null) {
                // The tags row spans the full width with 4 dp padding, and its items are spaced 8
                // dp apart.
                val tagsModifier = modifier.fillMaxWidth(1.0f).padding(4.dp)
                val tagsArrangement = Arrangement.spacedBy(8.dp, startAlignment)
                val tagsAlignment = rm.b.L
                composerImpl.l0(693286680)
                val tagsPolicy = MeasurePolicies.row(tagsArrangement, tagsAlignment, composerImpl)
                composerImpl.l0(-1323940314)
                val tagsKeyHash = composerImpl.compoundKeyHash
                val tagsLocals = composerImpl.p()
                val tagsContent = androidx.compose.ui.layout.a_2.o(tagsModifier)
                if (!validApplier) {
                    e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, tagsPolicy, setMeasurePolicy, composerImpl, tagsLocals, setLocals)
                if (composerImpl.M || composerImpl.L() != tagsKeyHash) {
                    c0_2.n(tagsKeyHash, composerImpl, tagsKeyHash, setKeyHash)
                }
                tagsContent.invoke(c0_2.l(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.l0(2058660585)
                // Metafields whose key is among metafieldTags.keys contribute their value, in the
                // order of state.metaFields.
                val matchedMetaFields = state.metaFields
                    .filter { it.key in metafieldTags.keys }
                    .map { it.value }
                // Product tags matching a metafield key contribute the part after ':'
                val matchedTags: Iterable<String> = state.product?.getTagsSeparated()
                    ?.filter { tagValue ->
                        var matches = false
                        // Every key is checked without stopping early, and startsWith with
                        // ignoreCase false is case-sensitive. For example, key fabric turns tag
                        // fabric:Cotton into Cotton and fabrics:x into x, a bare fabric tag has no
                        // part after ':' and is dropped, and fabric:a:b yields a.
                        for (key in metafieldTags.keys) {
                            if (tagValue.startsWith(key, false)) {
                                matches = true
                            }
                        }
                        // A tag is kept when any key is its prefix, and a null product or null tag
                        // list yields an empty list.
                        matches
                    }
                    ?.mapNotNull { tagValue -> tagValue.split(":").getOrNull(1) as String? }
                    ?: emptyList()
                // Tag-derived labels come first, then metafield values, and duplicates are kept,
                // so the same label can show twice.
                for (label in (matchedTags + matchedMetaFields) as Iterable<String>) {
                    jg.a_2.x0(null, null, 0, 0, label, metafieldTags.theme, null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
                }
                c0_2.p(composerImpl, false, true, false, false)
            }
            c0_2.p(composerImpl, false, true, false, false)
            c0_2.p(composerImpl, false, true, false, false)
            // Request another pass when the constraint helpers changed during composition
            if (scope.b != previousBottom) {
                onLayoutChanged()
            }
        }
    }
}
