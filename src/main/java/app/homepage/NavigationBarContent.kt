/*
 * Supplies composable content blocks whose behaviour is chosen by kind. Kind 0 renders a variation
 * selector tray from a state holder. Kinds 1 and 2 lay out navigation-bar buttons through
 * drawTopAppBar. Any other kind builds a basket info column that ends in a checkout button. The
 * untyped fields are cast to whatever each branch needs, so a value of the wrong type for the
 * chosen kind fails at composition. Kinds 0 to 2 test Compose change bits so they can skip
 * unchanged inputs, and every branch opens and closes composer groups in matching pairs.
 */
package app.homepage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.basket.BasketInfoBarState
import app.lambdas.ForwardingCallback
import app.lambdas.VariationSelectCallback
import app.navbar.ComparisonSummary
import app.product2.ButtonLinker
import app.ui.ComposeHelpers
import x7.LayoutNodeSteps
import app.ui.row.RowLayoutHelper
import app.util.collections.CollectionUtils2
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.basket.BasketInfoBarTheme
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import d0.MeasurePolicies

/**
 * Field contents depend on kind. For kind 0, dataState is a State of ProductVariationState and
 * block is the select handler. For kind 1, theme is a Modifier, items and secondary are LTR and
 * RTL button lists, and block is the row content. For kind 2, theme is a NavigationBarTheme and
 * items, secondary and block are row lambdas. Otherwise, items is a BasketInfoBarState and
 * secondary, block and dataState are click actions. changed holds the caller's change bits, which
 * are shifted into each child call.
 */
@OptIn(InternalComposeApi::class)
class NavigationBarContent(
    val theme: Any?,
    val items: Any?,
    val secondary: Any?,
    val block: Function<*>?,
    val changed: Int,
    val dataState: Any?,
    val kind: Int
) : (Any?, Composer, Int) -> Unit {

    /**
     * This typed entry point for the theme-driven bar reorders changed ahead of the lambdas and
     * always sets kind 2, so drawTopAppBar takes its theme-options branch.
     */
    constructor(
        theme: NavigationBarTheme?,
        items: ((RowScope, Composer, Int) -> Unit)?,
        changed: Int,
        secondary: ((RowScope, Composer, Int) -> Unit)?,
        block: ((RowScope, Composer, Int) -> Unit)?,
        dataState: ButtonLinker?
    ) : this(theme, items, secondary, block, changed, dataState, 2)

    /**
     * For kind 1, builds its own row node and emits the explicit button lists in it. Otherwise,
     * emits theme buttons and the three lambdas straight into the caller's scope. changedBits is
     * the caller's change mask.
     */
    fun drawTopAppBar(scope: RowScope, composer: Composer, changedBits: Int) {
        val direction = LayoutDirection.Ltr
        when(kind){
            1 ->{
                // Example: changedBits 0x12 gives 0x12 and 0x51 = 16, so the whole row is skipped
                // if the composer is also skipping.
                if ((changedBits and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val verticalAlignment = rm.b.L
                val arrangement = Arrangement.Center
                val modifier = theme as Modifier?
                val ltrButtons = items as List<NavigationBarOptionsItem>?
                val rtlButtons = secondary as List<NavigationBarOptionsItem>?
                val content = block as ((Any?, Composer, Int) -> Any?)?
                val linker = dataState as ButtonLinker?
                val measurePolicy = RowLayoutHelper.startRow(composer, 693286680, arrangement, verticalAlignment, composer, -1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = e2.ComposeUiNodeCompanion.Constructor
                val materializer = androidx.compose.ui.layout.a_2.o(modifier)
                if (composer.applier !is Applier<*>) {
                    app.ui.compose3.e1_2.n1()
                }
                // On first composition a new layout node is built from factory. On recomposition
                // the existing node at this slot is reused, and the setters below update it in
                // place.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeValue(composer, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                ComposeHelpers.setNodeValue(composer, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the remembered
                // one, which avoids redundant node updates.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    LayoutNodeSteps.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // The modifier materializer runs against the node through its updater before any
                // children are emitted.
                LayoutNodeSteps.materialize(0, materializer, LayoutNodeSteps.skippableUpdater(composer, "composer", composer), composer, 2058660585)
                val rowScope = i0.RowScopeHolder.instance
                // Only one list is emitted: the LTR list in left-to-right layouts and the RTL list
                // otherwise. Each sits under its own group key, so a direction change replaces
                // slots instead of reusing them.
                if (composer.consume(LocalLayoutDirection) == direction) {
                    composer.startReplaceableGroup(-1919904436)
                    // A null list emits nothing inside the group. Otherwise ComparisonSummary is
                    // called once per item, in list order, with the shared linker.
                    ltrButtons?.map { navigationBarOptionsItem ->
                        ComparisonSummary(navigationBarOptionsItem, linker, null, composer, 72, 4)
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1919904304)
                    rtlButtons?.map { navigationBarOptionsItem ->
                        ComparisonSummary(navigationBarOptionsItem, linker, null, composer, 72, 4)
                    }
                    composer.endReplaceableGroup()
                }
                // content must be non-null or !! throws. Its flags move bits 13-15 of changed into
                // the 0x70 slot and set 6 in the low bits. For example, changed 0x6000 yields
                // 0x30, so the flags are 0x36.
                content!!.invoke(rowScope, composer, changed shr 9 and 0x70 or 6)
                // endNode pairs with startReusableNode. These replaceable-group ends pair with the
                // groups begun under the keys passed to startRow and materialize.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            else ->{
                var bits = changedBits
                // When the scope bits 0xe are zero, the caller has not said whether scope changed,
                // so composer.changed decides: 4 if it changed, 2 if not.
                if ((bits and 0xe) == 0) {
                    bits = bits or if (composer.changed(scope)) 4 else 2
                }
                // Example: changedBits 16 with an unchanged scope becomes 18, and 18 and 0x5b =
                // 18, so the content is skipped when the composer is skipping. A changed scope
                // gives 20, which masks to 16 and always recomposes.
                if ((bits and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Unlike kind 1, this branch creates no node of its own and emits into the
                // caller's RowScope.
                val navigationBarTheme = theme as NavigationBarTheme?
                // Leading and trailing buttons swap sides in right-to-left layouts.
                val leadingButtons: List<NavigationBarOptionsItem>? =
                    if (composer.consume(LocalLayoutDirection) == direction) {
                        navigationBarTheme?.options?.leading
                    } else {
                        navigationBarTheme?.options?.trailing
                    }
                val trailingButtons: List<NavigationBarOptionsItem>? =
                    if (composer.consume(LocalLayoutDirection) == direction) {
                        navigationBarTheme?.options?.trailing
                    } else {
                        navigationBarTheme?.options?.leading
                    }
                // Both button groups are opened even when their list is null, keeping the group
                // structure identical across recompositions.
                composer.startReplaceableGroup(413474826)
                if (leadingButtons != null) {
                    val linker = dataState as ButtonLinker?
                    leadingButtons.map { navigationBarOptionsItem ->
                        ComparisonSummary(navigationBarOptionsItem, linker, null, composer, 72, 4)
                    }
                }
                composer.endReplaceableGroup()
                // Each slot lambda gets the scope bits plus its own three bits of changed, moved
                // into 0x70: items uses bits 13-15, secondary bits 19-21 and block bits 16-18. The
                // emit order is leading buttons, items, secondary, trailing buttons, then block. A
                // null lambda fails its non-null cast.
                val scopeBits = bits and 0xe
                (items as (Any?, Composer, Int) -> Any?).invoke(scope, composer, changed shr 9 and 0x70 or scopeBits)
                (secondary as (Any?, Composer, Int) -> Any?).invoke(scope, composer, changed shr 15 and 0x70 or scopeBits)
                composer.startReplaceableGroup(413474984)
                if (trailingButtons != null) {
                    val linker = dataState as ButtonLinker?
                    trailingButtons.map { navigationBarOptionsItem ->
                        ComparisonSummary(navigationBarOptionsItem, linker, null, composer, 72, 4)
                    }
                }
                composer.endReplaceableGroup()
                (block as (Any?, Composer, Int) -> Any?).invoke(scope, composer, changed shr 12 and 0x70 or scopeBits)
            }
        }
    }

    /**
     * Called by the composition. scope must be a RowScope for kinds 1 and 2; the other kinds never
     * read it.
     */
    override fun invoke(scope: Any?, composer: Composer, changedBits: Int) {
        when(kind){
            0 ->{
                // Uses the same 0x51 mask test as the kind 1 row: a masked value of 16 while the
                // composer is skipping skips the tray.
                if ((changedBits and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading value during composition subscribes this block to the state, so a
                    // new ProductVariationState recomposes the tray.
                    val variationState = dataState as State<ProductVariationState>
                    val value = variationState.value
                    val trayTheme = theme as VariationSelectorTrayTheme?
                    val variations = items as List<*>?
                    val onSelect = block as ((Any?) -> Any?)?
                    val selectCallback = VariationSelectCallback(trayTheme, onSelect, variationState, 28)
                    val onDismiss = secondary as (() -> Any?)?
                    composer.startReplaceableGroup(1157296644)
                    // A ForwardingCallback is created on first composition, when the slot holds
                    // Composer.Empty, or when onSelect changes. Otherwise the stored instance is
                    // reused.
                    val selectChanged = composer.changed(onSelect)
                    var remembered = composer.rememberedValue()
                    if (selectChanged || remembered === Composer.Empty) {
                        remembered = ForwardingCallback(11, onSelect)
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceableGroup()
                    // The flags move bits 7-9 of changed to 13-15 and add 0x248. For example,
                    // changed 0x80 yields 0x2000, giving 0x2248.
                    ComposeHelpers.VariationSelectorTray(trayTheme, variations, value, selectCallback, onDismiss, remembered as ((Any?) -> Any?)?, composer, changed shl 6 and 0xe000 or 0x248)
                }
            }
            // Kinds 1 and 2 share this call, and drawTopAppBar tells them apart by kind.
            1 ->{
                drawTopAppBar(scope as RowScope, composer, changedBits)
            }
            2 ->{
                drawTopAppBar(scope as RowScope, composer, changedBits)
            }
            else ->{
                val baseModifier = Modifier
                val basketInfoBarTheme = theme as BasketInfoBarTheme?
                val padding = basketInfoBarTheme?.buttons?.checkout?.padding?.copy(0)
                // The checkout padding, if present, applies only to the column's own modifier. The
                // children below start from the bare Modifier.
                val paddedModifier = kotlin.jvm.internal.p_2.o2(baseModifier, padding)
                val basketState = items as BasketInfoBarState
                val onFirstAction = secondary as (() -> Any?)?
                val onSecondAction = block as (() -> Any?)?
                val onCheckout = dataState as (() -> Any?)?
                composer.startReplaceableGroup(-483455358)
                // The column's node is built or reused by the same insert-or-reuse steps as the
                // kind 1 row.
                val measurePolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = e2.ComposeUiNodeCompanion.Constructor
                val materializer = androidx.compose.ui.layout.a_2.o(paddedModifier)
                if (composer.applier !is Applier<*>) {
                    app.ui.compose3.e1_2.n1()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.setNodeValue(composer, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                ComposeHelpers.setNodeValue(composer, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    LayoutNodeSteps.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutNodeSteps.materialize(0, materializer, LayoutNodeSteps.skippableUpdater(composer, "composer", composer), composer, 2058660585)
                // The summary gets both actions. Its flags take bits 16-18 of changed into 0x380
                // and bits 22-24 into 0x1c00, plus 6. For example, changed 0x10000 yields 0x86.
                kotlin.jvm.internal.p_2.Q(baseModifier, basketState.summary, onFirstAction, onSecondAction, composer, changed shr 9 and 0x380 or 6 or (changed shr 12 and 0x1c00))
                androidx.compose.foundation.layout.a_2.d(baseModifier.height(8f.dp), composer, 6)
                val checkoutText = basketInfoBarTheme?.buttons?.checkout?.text
                composer.startReplaceableGroup(-106868981)
                // Theme text takes precedence. The string resource is looked up only when the
                // theme has none, inside its own group, so the lookup can appear or vanish between
                // compositions.
                val text = checkoutText ?: CollectionUtils2.stringResource(R.string.checkout, composer)
                composer.endReplaceableGroup()
                val checkoutTheme = basketInfoBarTheme?.buttons?.checkout
                val enabled = basketState.isCheckoutEnabled
                // A disabled checkout gets a null click handler and is drawn at half opacity.
                val onClick = if (!enabled) null else onCheckout
                ComposeHelpers.LabelButton(
                    baseModifier.alpha(if (enabled) 1.0f else 0.5f).fillMaxWidth(),
                    null, 0, 0, text, checkoutTheme, null, null, onClick, true, 0, null, false,
                    composer, 805568512, 0, 7374
                )
                // Closes what this branch opened for the column before returning.
                LayoutNodeSteps.endGroups(composer, false, true, false, false)
            }
        }
    }
}
