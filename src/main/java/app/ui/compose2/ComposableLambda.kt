/*
 * Wraps one composable call in a single Function2<Composer, Int, Unit> and picks its behaviour by
 * kind. invoke switches on kind and casts the three stored arguments to the types that branch
 * expects. It then either forwards them to another composable or emits layout nodes itself, as
 * kinds 4, 6, 7, 19 and 21 do. Kinds 0 through 28 each have a branch, and any other value falls to
 * the smart search page. The stored changedFlags travel into the callee, while the changed
 * parameter of invoke only drives the skip checks; all fields are read-only, so recomposition can
 * call the same instance again.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose2

import accountstate.OrdersState
import accountstate.PaymentsState
import alignments.Alignments
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.platform.j2_2
import androidx.compose.ui.platform.v0
import androidx.compose.ui.unit.dp
import basket.DeliveryChoices
import callbacks.ColumnContent
import callbacks.SortFilterToggle
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.config.AttributesConfigTheme
import com.dorravex.model.config.InternationalPricingOption
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.blog.BlogThemeCategories
import com.dorravex.model.theme.plp.BottomSheetStyle
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.vlayout.BaseCategoryCellView
import com.dorravex.model.vlayout.VCountdown
import com.dorravex.model.vlayout.VOptionsSelector
import com.dorravex.model.vlayout.VProductTagCarousel
import com.dorravex.model.vlayout.VSearchBar
import composables.ComposableLambdas
import constraint.LayoutScope
import currency.PricingSelection
import app.compose.CompositionLocals
import dialogs.LayoutTag
import dialogs.MenuPadding
import dialogs.RowContentLambda
import dialogs.SlotLambda
import app.animation.DrawingLambda
import drawing.LambdaFactories
import filtersheet.FilterSheetState
import grouping.ComposeColumnHelper
import holders.State2
import layoutparts.AlignmentPresets
import layoutparts.BoxDefaults
import layoutparts.BoxPolicies
import layoutparts.ColumnScopes
import app.animation2.ComposeRowHelper
import layoutparts.IntrinsicModifiers
import listing.ListingComposables
import maps.MapLookup
import measure.SubcomposeSlots
import app.dispatch.ComposeDefaults
import options.OptionsState
import outlining.NodeOutlines
import payments.PaymentSections
import placement.TitlePlacement
import pricing.PricingRow
import app.ui.compose3.ComposeRuntime
import saving.StateSaver
import screens.ScreenComposables
import screens.ScreenWidgets
import scrolling.ScrollPosition
import search.SmartSearchView
import sections.Sections
import updating.UpdaterOutlines

/**
 * firstArg, secondArg and thirdArg are untyped slots whose meaning depends on kind, and kind
 * selects the branch in invoke. A value of the wrong class fails at its cast with
 * ClassCastException, but casts to generic function types check only the raw interface. Null
 * passes only where the target type is nullable or the slot is handed on uncast. Examples are the
 * title and text of kind 4, the border of kind 7, the theme of kind 19 and secondArg of kinds 1, 8
 * and 9.
 */
class ComposableLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val changedFlags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the kind 19 variant with changedFlags 0. layoutScope becomes firstArg, onClick
     * becomes secondArg and the optional theme becomes thirdArg. onClick is invoked after
     * composing whenever the scope's helpersHash changed during that pass.
     */
    constructor(
        layoutScope: LayoutScope,
        onClick: () -> Unit,
        theme: AttributesConfigTheme?,
    ) : this(layoutScope, onClick, theme, 0, 19)

    /**
     * changed is read only by the skip checks. Each branch passes the stored changedFlags, not
     * changed, to what it calls or composes.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Forwards to itemContent, handing updateChangedFlags the stored flags with bit
                // 0x1 set; for changedFlags 0 it receives 1.
                ComposeRuntime.itemContent(
                    firstArg as CurrencyEnum,
                    secondArg as ComponentFragment,
                    thirdArg as SubcomposeSlots,
                    composer,
                    ScreenComposables.updateChangedFlags(changedFlags or 0x1),
                )
            }

            // Calls provideState on the OffsetLambda in firstArg, with secondArg uncast and
            // thirdArg as the content lambda that runs inside it.
            1 -> {
                (firstArg as OffsetLambda).provideState(
                    secondArg,
                    thirdArg as Function2<Composer, Int, Unit>,
                    composer,
                    ScreenComposables.updateChangedFlags(changedFlags or 0x1),
                )
            }

            // Forwards the modifier, the State2 holder and the content lambda to slotContent,
            // using the same flag handling as kind 0.
            2 -> {
                ComposableLambdas.slotContent(
                    firstArg as Modifier,
                    secondArg as State2,
                    thirdArg as Function2<Composer, Int, Unit>,
                    composer,
                    ScreenComposables.updateChangedFlags(changedFlags or 0x1),
                )
            }

            // Passes a ComposeRowHelper and two content lambdas to baselineLayout. Kind 4 calls
            // the same function with the column scope and nullable slots.
            3 -> {
                LayoutTag.baselineLayout(
                    firstArg as ComposeRowHelper,
                    secondArg as Function2<Composer, Int, Unit>,
                    thirdArg as Function2<Composer, Int, Unit>,
                    composer,
                    ScreenComposables.updateChangedFlags(changedFlags or 0x1),
                )
            }

            4 -> {
                // Skip check used by the inline branches. When changed masked by 0xb equals 2 and
                // the composer is skipping, the whole group is skipped and nothing below runs. For
                // changed 2 the mask gives 2 and the body can be skipped; for changed 3 it gives 3
                // and the body runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // title and text may be null, and then their slot is passed as null to
                // baselineLayout; buttons must be present, since its cast is non-null.
                val title = firstArg as Function2<Composer, Int, Unit>?
                val text = secondArg as Function2<Composer, Int, Unit>?
                val buttons = thirdArg as Function2<Composer, Int, Unit>
                // Column node: title and text slots, followed by the buttons
                composer.startReplaceableGroup(-483455358)
                // Column measure policy with top arrangement and start alignment, obtained inside
                // the outer replaceable group so it follows that group's position.
                val measurePolicy = BoxDefaults.columnMeasurePolicy(AlignmentPresets.top, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                // keyHash identifies this position in the composition and is later written into
                // the node only when it differs from the remembered value.
                val keyHash = ComposeRuntime.compoundKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeDefaults.nodeFactory
                val materializer = androidx.compose.ui.layout.a_2.o(Modifier)
                // Guard before any node work: if the composer's applier is not an Applier,
                // invalidApplier is called.
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                }
                // Opens a reusable node group that endNode must close after the children. A new
                // node is created while inserting; otherwise the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The measure policy and the current composition local map are pushed onto the
                // node through their setters on every pass.
                ComposableLambdas.setNodeValue(composer, measurePolicy, ComposeDefaults.setMeasurePolicy)
                ComposableLambdas.setNodeValue(composer, localMap, ComposeDefaults.setLocalMap)
                val setKeyHash = ComposeDefaults.setKeyHash
                // keyHash is written on insertion, or when it differs from the remembered value,
                // so unchanged recompositions leave the node untouched.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeColumnHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // Applies the materialized modifier to the node before the children group opens
                // with the next start call.
                NodeOutlines.materialize(composer, "composer", composer, materializer, composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Title and text are wrapped as composable lambdas under distinct keys, so each
                // slot keeps its own identity. The changed value passed for the scope is the fixed
                // 6.
                LayoutTag.baselineLayout(
                    ColumnScopes.instance,
                    if (title != null) ScreenWidgets.composableLambda(composer, 620104160, SlotLambda(title, changedFlags, 1)) else null,
                    if (text != null) ScreenWidgets.composableLambda(composer, 1965858367, SlotLambda(text, changedFlags, 3)) else null,
                    composer,
                    6,
                )
                // buttons receives changedFlags masked with 0xe; for changedFlags 0x16 it gets 6.
                buttons.invoke(composer, changedFlags and 0xe)
                // Closing order mirrors the openings: children group, then node, then the two
                // replaceable groups. Dropping or reordering one unbalances the composer's groups.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Reading the State's value here makes this branch depend on the current color,
                // which is provided as contentColor around the row content built from secondArg
                // and thirdArg.
                val contentColor = firstArg as State<Color>
                ComposableLambdas.provideLocals(
                    arrayOf<ProvidedValue<*>>(CompositionLocals.contentColor provides contentColor.value),
                    ScreenWidgets.composableLambda(
                        composer,
                        -1699085201,
                        RowContentLambda(secondArg as PaddingValues, thirdArg as ColumnContent, changedFlags, 3),
                    ),
                    composer,
                    56,
                )
            }

            6 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Vertical MenuPadding comes first, then the max-width intrinsic modifier, then
                // vertical scrolling bound to the ScrollPosition in secondArg. Because padding
                // precedes the scroll modifier, the padding sits outside the scrolled area.
                val padded = (firstArg as Modifier).padding(vertical = MenuPadding.vertical.dp)
                val scrolled = padded.then(IntrinsicModifiers.maxWidth).verticalScroll(secondArg as ScrollPosition)
                val content = thirdArg as ColumnContent
                // contentFlags keeps the bits 0x1c00 of changedFlags shifted right by 3; for
                // changedFlags 0x4000 that is 0x800.
                val contentFlags = (changedFlags shr 3) and 0x1c00
                // Column node around the scrollable content
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = BoxDefaults.columnMeasurePolicy(AlignmentPresets.top, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = ComposeRuntime.compoundKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeDefaults.nodeFactory
                val materializer = androidx.compose.ui.layout.a_2.o(scrolled)
                // contentFlags only holds bits inside 0x1c00, so shifting left 3 and masking with
                // 0x70 gives 0. materializeFlags therefore comes to 6, and (6 shr 3) and 0x70
                // passed below is 0.
                val materializeFlags = ((((contentFlags shl 3) and 0x70) shl 9) and 0x1c00) or 6
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposableLambdas.setNodeValue(composer, measurePolicy, ComposeDefaults.setMeasurePolicy)
                ComposableLambdas.setNodeValue(composer, localMap, ComposeDefaults.setLocalMap)
                val setKeyHash = ComposeDefaults.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeColumnHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // Applies the scrolled modifier through a skippable updater and opens the children
                // group under the given key in one call.
                UpdaterOutlines.materializeThenGroup(
                    (materializeFlags shr 3) and 0x70,
                    materializer,
                    UpdaterOutlines.skippableUpdater(composer, "composer", composer),
                    composer,
                    composer,
                    2058660585,
                )
                // Content gets the column scope and flags built from contentFlags shifted right by
                // 6, masked to 0x70 and or'ed with 6. For contentFlags 0x800 this is 0x20 or 6,
                // giving 0x26.
                content.invoke(ColumnScopes.instance, composer, ((contentFlags shr 6) and 0x70) or 6)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }

            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The layoutId tag lets an enclosing layout find this child under the id border.
                val modifier = Modifier.layoutId("border")
                // Reading the Size state ties this branch to the label size. Its packed value
                // goes, with the padding values, to the DrawingLambda that draws on the border
                // modifier.
                val labelSize = ((firstArg as MutableState<Size>).value).packedValue
                val paddingValues = secondArg as PaddingValues
                val outlined = androidx.compose.ui.draw.a_2.f(modifier, DrawingLambda(4, labelSize, paddingValues))
                // border may be null, in which case the Box is still emitted but with no child.
                val border = thirdArg as Function2<Composer, Int, Unit>?
                // Box node that draws the optional border
                composer.startReplaceableGroup(733328855)
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, true, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = ComposeRuntime.compoundKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeDefaults.nodeFactory
                val materializer = androidx.compose.ui.layout.a_2.o(outlined)
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposableLambdas.setNodeValue(composer, measurePolicy, ComposeDefaults.setMeasurePolicy)
                ComposableLambdas.setNodeValue(composer, localMap, ComposeDefaults.setLocalMap)
                val setKeyHash = ComposeDefaults.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeColumnHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeOutlines.materialize(composer, "composer", composer, materializer, composer, 0)
                composer.startReplaceableGroup(2058660585)
                // border receives changedFlags shifted right by 12 and masked with 0xe; for
                // changedFlags 0x6000 it gets 6.
                composer.startReplaceableGroup(1661576646)
                border?.invoke(composer, (changedFlags shr 12) and 0xe)
                // endGroups, together with the endReplaceableGroup after it, closes what this
                // branch opened. A group added here needs a matching end.
                ComposeColumnHelper.endGroups(composer, false, false, true, false)
                composer.endReplaceableGroup()
            }

            // Here updateChangedFlags gets changedFlags as stored, and 0x1 is set on its result
            // rather than on its argument. secondArg and thirdArg pass through uncast.
            8 -> {
                (firstArg as androidx.compose.runtime.internal.ComposableLambda).invoke(
                    secondArg,
                    thirdArg,
                    composer,
                    ScreenComposables.updateChangedFlags(changedFlags) or 0x1,
                )
            }

            // Same shape as kind 1, but with a StateSaver providing state around the content
            // lambda in thirdArg.
            9 -> {
                (firstArg as StateSaver).provideState(
                    secondArg,
                    thirdArg as Function2<Composer, Int, Unit>,
                    composer,
                    ScreenComposables.updateChangedFlags(changedFlags or 0x1),
                )
            }

            10 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Flags for this call are changedFlags shifted left by 3, masked with 0x380 and
                // or'ed with 0x48. For changedFlags 0x70 this gives 0x380 or 0x48, which is 0x3c8.
                d1_2.a(
                    firstArg as AndroidComposeView,
                    secondArg as v0,
                    thirdArg as Function2<Composer, Int, Unit>,
                    composer,
                    ((changedFlags shl 3) and 0x380) or 0x48,
                )
            }

            11 -> {
                // Owner-based call to the same d1_2.a entry as kind 10, using updateChangedFlags
                // instead of the shifted form; it has no skip check.
                d1_2.a(
                    firstArg as Owner,
                    secondArg as j2_2,
                    thirdArg as Function2<Composer, Int, Unit>,
                    composer,
                    ScreenComposables.updateChangedFlags(changedFlags or 0x1),
                )
            }

            12 -> {
                // From this kind onward, every forwarding branch passes changedFlags or 0x1
                // directly, without updateChangedFlags; only the inline kinds 19 and 21 differ.
                Sections.ordersSection(
                    firstArg as AccountTheme,
                    secondArg as OrdersState,
                    thirdArg as Function1<Any?, Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            13 -> {
                // Same argument shape as kind 12, but with PaymentsState as the section state.
                PaymentSections.paymentsSection(
                    firstArg as AccountTheme,
                    secondArg as PaymentsState,
                    thirdArg as Function1<Any?, Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            14 -> {
                // The categories are cast only to List<*>, so their element types are not checked
                // at this point.
                ScreenWidgets.blogCategories(
                    firstArg as List<*>,
                    secondArg as BlogThemeCategories,
                    thirdArg as View,
                    composer,
                    changedFlags or 0x1,
                )
            }

            15 -> {
                // The sheet state, its bottom sheet style and a one-argument callback go to
                // filterSheet.
                ListingComposables.filterSheet(
                    firstArg as FilterSheetState,
                    secondArg as BottomSheetStyle,
                    thirdArg as Function1<Any?, Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            16 -> {
                // The view model, a two-argument callback and a no-argument callback go to
                // filterScreen.
                ListingComposables.filterScreen(
                    firstArg as FilterViewModel,
                    secondArg as Function2<Any?, Any?, Unit>,
                    thirdArg as Function0<Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            17 -> {
                // A category, its cell view and a one-argument callback go to categoryCell.
                Sections.categoryCell(
                    firstArg as Category,
                    secondArg as BaseCategoryCellView,
                    thirdArg as Function1<Any?, Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            18 -> {
                // A modifier, the countdown model and the product state go to p_2.i.
                kotlin.jvm.internal.p_2.i(
                    firstArg as Modifier,
                    secondArg as VCountdown,
                    thirdArg as ProductState,
                    composer,
                    changedFlags or 0x1,
                )
            }

            19 -> {
                // Same test as the other skip checks, written as an xor: changed masked by 0xb
                // equals 2 exactly when the xor with 2 is 0.
                if (((changed and 0xb) xor 2) == 0) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val scope = firstArg as LayoutScope
                // helpersHash is captured before reset and compared again after composing. A
                // difference triggers the callback in secondArg.
                val helpersHash = scope.helpersHash
                scope.reset()
                // scopeFlags takes bits 0x70 of changedFlags shifted right by 3, and always
                // carries 8; for changedFlags 0 it is 8.
                val scopeFlags = ((changedFlags shr 3) and 0x70) or 8
                // Bit 8 lies inside the 0xe mask, so the else branch is taken and scopeChanged
                // equals scopeFlags.
                val scopeChanged = if ((scopeFlags and 0xe) == 0) {
                    scopeFlags or (if (composer.changed(scope)) 4 else 2)
                } else {
                    scopeFlags
                }
                // With scopeChanged 8, the mask with 0x5b gives 8 rather than 18, so the title and
                // icon are composed.
                if ((scopeChanged and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Two references are taken from the scope: the first places the title and the
                    // second places the icon.
                    val references = scope.createReferences()
                    val titleRef = references.first()
                    val iconRef = references.second()
                    val titleModifier = LayoutScope.constrain(Modifier, titleRef, TitlePlacement.block)
                    val theme = thirdArg as AttributesConfigTheme?
                    val title = theme?.selector?.title
                    val text = theme?.selector?.title?.text
                    composer.startReplaceableGroup(-1930075873)
                    // The label falls back to the select_size string when the theme, selector,
                    // title or text is null. The lookup sits in its own group, which is opened
                    // whether or not the fallback runs.
                    val label = text ?: ScreenComposables.stringResource(R.string.select_size, composer)
                    composer.endReplaceableGroup()
                    // label gets the constrained modifier, the label string and the theme title.
                    // The other arguments are fixed, and the three trailing integers are flag
                    // words for that call.
                    ComposableLambdas.label(
                        titleModifier, null, 0, 0, label, title, null, null, null, null, false, 0, null, false, null,
                        composer, 262144, 0, 32718,
                    )
                    // An icon is laid out only when the theme's selector supplies one; otherwise
                    // the title is the only constrained child.
                    val icon = theme?.selector?.icon
                    if (icon != null) {
                        // Icon placement block, remembered per title reference
                        composer.startReplaceableGroup(1157296644)
                        // The placement block is rebuilt when titleRef changed or nothing is
                        // remembered yet (Composer.Empty); otherwise the remembered block is
                        // reused.
                        val refChanged = composer.changed(titleRef)
                        val remembered = composer.rememberedValue()
                        val placement = if (refChanged || remembered === Composer.Empty) {
                            LambdaFactories.constrainBlock(titleRef, 5, composer)
                        } else {
                            remembered
                        }
                        composer.endReplaceableGroup()
                        val iconModifier = LayoutScope.constrain(Modifier, iconRef, placement as Function1<Any?, Unit>)
                        // The icon box is 48 by 48 dp. Because the 16 dp end padding follows width
                        // and height, it is taken from inside that box.
                        val iconSize = 48f
                        ScreenWidgets.remoteImage(
                            iconModifier.width(iconSize.dp).height(iconSize.dp).padding(end = 16f.dp),
                            icon, null, false, null, false, null, null,
                            composer, 0, 252,
                        )
                    }
                }
                // Runs after both the composed and the skipped paths, so the callback fires
                // whenever the scope's helpers changed during this pass.
                if (scope.helpersHash != helpersHash) {
                    (secondArg as Function0<Unit>).invoke()
                }
            }

            20 -> {
                ListingComposables.sortAndFilterOptions(
                    firstArg as ModuleConfig,
                    secondArg as Function1<Any?, Unit>,
                    thirdArg as SortFilterToggle,
                    composer,
                    changedFlags or 0x1,
                )
            }

            21 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val options = firstArg as OptionsState
                val selector = secondArg as VOptionsSelector
                val select = thirdArg as Function1<Any?, Unit>
                // Column node with one row per option
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = BoxDefaults.columnMeasurePolicy(AlignmentPresets.top, Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = ComposeRuntime.compoundKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeDefaults.nodeFactory
                val materializer = androidx.compose.ui.layout.a_2.o(Modifier)
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposableLambdas.setNodeValue(composer, measurePolicy, ComposeDefaults.setMeasurePolicy)
                ComposableLambdas.setNodeValue(composer, localMap, ComposeDefaults.setLocalMap)
                val setKeyHash = ComposeDefaults.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeColumnHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                // Applies the plain Modifier and opens the children group under the given key in
                // one call.
                NodeOutlines.materializeThenGroup(composer, "composer", composer, materializer, composer, 0, 2058660585)
                // One option row per entry of optionValues, in the map's iteration order. Keys are
                // cast to String, so a non-String key fails here. The variation is looked up with
                // the same key and may be null.
                for (entry in options.optionValues.entries) {
                    val key = entry.key as String
                    // Row flags are changedFlags shifted left by 6, masked to 0x380000 and or'ed
                    // with 0x46c46. For changedFlags 0xe000 that yields 0x3c6c46.
                    kotlin.jvm.internal.p_2.H(
                        Modifier,
                        selector,
                        key,
                        false,
                        false,
                        MapLookup.valueOf(options.variations, entry.key) as ProductVariationState?,
                        select,
                        composer,
                        ((changedFlags shl 6) and 0x380000) or 0x46c46,
                    )
                }
                // Closes the children group, node and replaceable groups opened above, with a
                // different set of booleans than kind 7 uses.
                ComposeColumnHelper.endGroups(composer, false, true, false, false)
            }

            22 -> {
                // The tag list is cast only to List<*>, so its elements are unchecked here.
                kotlin.jvm.internal.p_2.T(
                    firstArg as Modifier,
                    secondArg as VProductTagCarousel,
                    thirdArg as List<*>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            23 -> {
                // The module config, product state and a no-argument callback go to
                // productDetails.
                ComposableLambdas.productDetails(
                    firstArg as ModuleConfig,
                    secondArg as ProductState,
                    thirdArg as Function0<Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            24 -> {
                // A modifier, the search bar model and a one-argument callback go to searchBar.
                ScreenWidgets.searchBar(
                    firstArg as Modifier,
                    secondArg as VSearchBar,
                    thirdArg as Function1<Any?, Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            25 -> {
                // Unlike kind 20, this passes the module config with a no-argument callback second
                // and a one-argument callback third.
                ScreenWidgets.sortAndFilterBar(
                    firstArg as ModuleConfig,
                    secondArg as Function0<Unit>,
                    thirdArg as Function1<Any?, Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            26 -> {
                // A modifier, the label theme and a no-argument callback go to deliveryLabel.
                Sections.deliveryLabel(
                    firstArg as Modifier,
                    secondArg as LabelTheme,
                    thirdArg as Function0<Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            27 -> {
                // The basket theme, delivery choices and a no-argument callback go to
                // deliveryMethods.
                Sections.deliveryMethods(
                    firstArg as BasketTheme,
                    secondArg as DeliveryChoices,
                    thirdArg as Function0<Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }

            28 -> {
                // The PricingRow in firstArg is passed as an argument, together with the option
                // and the current selection.
                PricingRow.pricingOption(
                    firstArg as PricingRow,
                    secondArg as InternationalPricingOption,
                    thirdArg as PricingSelection,
                    composer,
                    changedFlags or 0x1,
                )
            }

            else -> {
                // Any kind without its own branch, including negatives and values above 28,
                // reaches here. An unexpected kind therefore surfaces as a cast failure on these
                // arguments.
                ScreenComposables.smartSearchPage(
                    firstArg as SmartSearchPageState,
                    secondArg as SmartSearchView,
                    thirdArg as Function1<Any?, Unit>,
                    composer,
                    changedFlags or 0x1,
                )
            }
        }
    }
}
