/*
 * Adapts up to six untyped arguments, a flags value and a kind code to the `(Composer, Int) ->
 * Unit` shape that Compose uses for restartable content. `invoke` branches on `kindCode`: most
 * kinds cast the stored slots back to the parameter types of one composable and call it with the
 * stored flags plus bit 0. Kinds 4 and 5 instead emit ConstraintLayout content: a loyalty points
 * summary with remembered constraint blocks, labels, an end image and styled info text, or a
 * clickable reward image. The secondary constructors store their parameters in a different slot
 * order than they take them, so what each slot holds depends on the kind that reads it.
 */
package app.animation

import actions.RewardClickAction
import address.AddressItemViews
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.navigation.AddToBasketFeedback
import app.navigation.FontProvider
import app.orders.OrderState
import app.pdp.PdpState
import app.product.cell3.ProductListener
import app.product2.ButtonLinker
import app.product2.PriceFormatter
import app.ui.compose3.ComposeRuntime
import app.ui4.FontTypefaces
import app.ui4.MainNavigator
import app.util.ImageLoader
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.loyalty.LoyaltyReward
import com.dorravex.model.api.loyalty.LoyaltyRewardSummary
import com.dorravex.model.config.AddressItemTheme
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.account.Address
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.orders.OrderLineItems
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.startscreen.StartScreenTheme
import com.dorravex.model.vlayout.VLayoutItemAttributes
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import d0.MeasurePolicies
import images.RemoteImages
import lambdas.ClickCallback
import lambdas.ContentLambda
import loyalty.LinkedRefConstraints
import loyalty.ProgressBarConstraints
import loyalty.RewardImageConstraints
import pricing.CurrencyHandler
import product.ProductCellViews
import screens.ScreenComposables
import state.ScreenState
import transition.TransitionState

/**
 * Composable lambdas sharing one class: restart lambdas that call a composable again with
 * updated flags, and ConstraintLayout content for the loyalty points summary and the
 * rewards carousel. [kindCode] selects the body.
 */
class LoyaltyContentLambda(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val flags: Int,
    private val kindCode: Int,
) : (Composer, Int) -> Unit {

    /**
     * Builds the ConstraintLayout content used by kinds 4 and 5, with flags fixed at 0. `scope`
     * goes to arg0, the helpers callback to arg1 and `content` to arg2. `attributes` goes to arg3,
     * which kind 4 casts to `VLoyaltyPointsSummary` and kind 5 to `VLoyaltyRewardsCarousel`, so
     * its runtime type must match the kind code.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        content: Any?,
        attributes: VLayoutItemAttributes,
        arg4: Any?,
        arg5: Any?,
        kindCode: Int,
    ) : this(scope, onHelpersChanged, content, attributes, arg4, arg5, 0, kindCode)

    /**
     * Kind 1: `onAction` is stored in arg1 and `onClick` in arg4, and `invoke` swaps them back
     * into `AddressItem`'s parameter order.
     */
    constructor(
        theme: AddressItemTheme,
        address: Address,
        customer: Customer,
        onClick: () -> Unit,
        onAction: (Any?) -> Unit,
        onSecondaryAction: (Any?) -> Unit,
        flags: Int,
    ) : this(theme, onAction, address, customer, onClick, onSecondaryAction, flags, 1)

    /**
     * Kind 2: `onSelect` is stored in arg1 and `variations` in arg2, and the tray call restores
     * the declared order.
     */
    constructor(
        theme: VariationSelectorTrayTheme,
        variations: List<*>,
        state: ProductVariationState,
        onSelect: (Any?) -> Unit,
        onDismiss: () -> Unit,
        onStateChange: (Any?) -> Unit,
        flags: Int,
    ) : this(theme, onSelect, variations, state, onDismiss, onStateChange, flags, 2)

    /**
     * Puts `state` in arg0 and `modifier` in arg2, which matches the casts in kind 10 and the
     * `ProductCell` fallback. The caller supplies the kind code.
     */
    constructor(
        modifier: Modifier,
        state: ProductState,
        arg1: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        flags: Int,
        kindCode: Int,
    ) : this(state, arg1, modifier, arg3, arg4, arg5, flags, kindCode)

    /**
     * Kind 7: the list goes to arg0, the first action to arg1 and the modifier to arg2. `invoke`
     * reorders them for `ProductOptionsList`.
     */
    constructor(
        modifier: Modifier,
        items: List<*>,
        state: ProductState,
        onFirstAction: (Any?) -> Unit,
        onSecondAction: (Any?) -> Unit,
        onThirdAction: (Any?) -> Unit,
        flags: Int,
    ) : this(items, onFirstAction, modifier, state, onSecondAction, onThirdAction, flags, 7)

    /**
     * Only kinds 4 and 5 read `changed`. Every other branch ignores it and forwards the stored
     * `flags` with bit 0 set, which forces the restarted composable to recompose.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kindCode) {
            // Kind 0 is the only branch that passes its flags through `updateChangedFlags` before
            // the call.
            0 -> ComposeRuntime.AnimatedEnterExit(
                arg0 as TransitionState,
                arg1 as (Any?) -> Boolean,
                arg2 as Modifier,
                arg3 as EnterTransitionSpec,
                arg4 as ExitTransitionSpec,
                arg5 as ContentLambda,
                composer,
                updateChangedFlags(flags or 1),
            )

            1 -> AddressItemViews.AddressItem(
                arg0 as AddressItemTheme,
                arg2 as Address,
                arg3 as Customer,
                arg4 as () -> Unit,
                arg1 as (Any?) -> Unit,
                arg5 as (Any?) -> Unit,
                composer,
                flags or 1,
            )

            2 -> ComposeRuntime.VariationSelectorTray(
                arg0 as VariationSelectorTrayTheme,
                arg2 as List<*>,
                arg3 as ProductVariationState,
                arg1 as (Any?) -> Unit,
                arg4 as () -> Unit,
                arg5 as (Any?) -> Unit,
                composer,
                flags or 1,
            )

            // Kind 3 has no dedicated secondary constructor, so it must be built with the primary
            // one, with slots already in `ScreenLayout`'s order.
            3 -> ScreenComposables.ScreenLayout(
                arg0 as ScreenState,
                arg1 as (Composer, Int) -> Unit,
                arg2 as () -> Unit,
                arg3 as () -> Unit,
                arg4 as () -> Unit,
                arg5 as () -> Unit,
                composer,
                flags or 1,
            )

            4 -> {
                // `changed` masked with 0xb equals 2 only when bits 0 and 3 are clear and bit 1 is
                // set. For example, 2 can skip here but 3 cannot. Returning this early skips the
                // `reset()` below and the helpers-changed callback.
                if ((changed and 0xb) xor 2 == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val scope = arg0 as ConstraintLayoutScope
                // The hash is captured before `reset()` so that the comparison after the content
                // can tell whether composing changed the scope's helpers.
                val helpersHashCode = scope.helpersHashCode
                scope.reset()
                // `dirty` takes bits 7–9 of `flags` shifted to bits 4–6, plus bit 3. With the
                // flags of 0 set by the ConstraintLayout constructor it is 8, so `dirty and 0xe`
                // is nonzero and `composer.changed(scope)` is not consulted.
                var dirty = (flags shr 3 and 0x70) or 8
                if (dirty and 0xe == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if (dirty and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The refs must be created after `reset()`, because the destructuring relies
                    // on their order: progress bar, value, value info, info and end image.
                    val (progressRef, valueRef, valueInfoRef, infoRef, endImageRef) = scope.createRefs()
                    // When the summary is null, nothing is drawn, but the helpers-hash check at
                    // the end still runs.
                    val summary = arg2 as LoyaltyRewardSummary?
                    if (summary != null) {
                        val progressModifier = with(scope) {
                            Modifier.constrainAs(progressRef, ProgressBarConstraints)
                        }
                        val loyaltyPointsSummary = arg3 as VLoyaltyPointsSummary
                        // arg4 is cast to `f0_2` and its field `a` is passed along with the
                        // summary and the points summary config.
                        kotlin.jvm.internal.p_2.j(
                            progressModifier,
                            loyaltyPointsSummary,
                            (arg4 as kotlin.jvm.internal.f0_2).a,
                            summary,
                            composer,
                            4160,
                        )

                        // Constraints of the points value, remembered per progress reference
                        composer.startReplaceableGroup(1157296644)
                        // The value's constraint block is recomputed only when `progressRef`
                        // changed or the slot is empty. Otherwise the cached block is reused
                        // across recompositions.
                        val progressRefChanged = composer.changed(progressRef)
                        val cachedValueBlock = composer.rememberedValue()
                        val valueBlock = if (progressRefChanged || cachedValueBlock == Composer.Empty) {
                            ConstrainBlocks.createAndRemember(progressRef, 13, composer)
                        } else {
                            cachedValueBlock
                        }
                        composer.endReplaceableGroup()
                        val valueModifier = with(scope) {
                            Modifier.constrainAs(valueRef, valueBlock as ConstrainScope.() -> Unit)
                        }
                        val progressValueLabel = loyaltyPointsSummary.progressValueLabel
                        // The label shows `pointsUntilNextReward` as plain digits, for example 3
                        // becomes "3". Its modifier is combined with the label theme's padding,
                        // which may be null.
                        ComposeRuntime.Label(
                            kotlin.jvm.internal.p_2.o2(valueModifier, progressValueLabel?.padding),
                            null,
                            0,
                            0,
                            summary.pointsUntilNextReward.toString(),
                            loyaltyPointsSummary.progressValueLabel,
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

                        // This block is keyed on both refs, so a change to either rebuilds
                        // `LinkedRefConstraints`. Here the new value is stored directly with
                        // `updateRememberedValue`.
                        composer.startReplaceableGroup(511388516)
                        val valueInfoKeysChanged = composer.changed(progressRef) or composer.changed(valueRef)
                        var valueInfoBlock = composer.rememberedValue()
                        if (valueInfoKeysChanged || valueInfoBlock == Composer.Empty) {
                            valueInfoBlock = LinkedRefConstraints(progressRef, valueRef, 0)
                            composer.updateRememberedValue(valueInfoBlock)
                        }
                        composer.endReplaceableGroup()
                        val valueInfoModifier = with(scope) {
                            Modifier.constrainAs(valueInfoRef, valueInfoBlock as ConstrainScope.() -> Unit)
                        }
                        // The built-in text is used only when the config has no info label; a
                        // label whose text is null also falls back.
                        val summaryText =
                            loyaltyPointsSummary.progressValueInfoLabel?.text ?: "points until\nnext free coffee"
                        ComposeRuntime.Label(
                            valueInfoModifier,
                            null,
                            0,
                            0,
                            summaryText,
                            loyaltyPointsSummary.progressValueInfoLabel,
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

                        val imageBaseModifier = Modifier.wrapContentSize()
                        // The end image block is keyed on `valueRef` alone, so the image is
                        // positioned relative to the value label rather than the progress bar.
                        composer.startReplaceableGroup(1157296644)
                        val valueRefChanged = composer.changed(valueRef)
                        val cachedImageBlock = composer.rememberedValue()
                        val imageBlock = if (valueRefChanged || cachedImageBlock == Composer.Empty) {
                            ConstrainBlocks.createAndRemember(valueRef, 14, composer)
                        } else {
                            cachedImageBlock
                        }
                        composer.endReplaceableGroup()
                        // The constrained modifier gets an extra top padding of 16 before it is
                        // used as the box's modifier.
                        val imageBoxModifier = kotlin.jvm.internal.p_2.o2(
                            with(scope) {
                                imageBaseModifier.constrainAs(endImageRef, imageBlock as ConstrainScope.() -> Unit)
                            },
                            Padding(top = 16),
                        )

                        // Box holding the image at the end of the progress bar
                        composer.startReplaceableGroup(733328855)
                        // Groups 733328855 and -1323940314 opened here and below are closed in
                        // reverse order at the end of the box. Moving or dropping any
                        // `start`/`end` call unbalances the slot table.
                        val measurePolicy = MeasurePolicies.box(rm.b.i, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val factory = ComposeUiNode.Constructor
                        val materializer = androidx.compose.ui.layout.a_2.o(imageBoxModifier)
                        // This check runs before any node call, so composing under an applier that
                        // is not an `Applier` reports an invalid applier instead of creating a
                        // node.
                        if (composer.applier !is Applier<*>) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        // A new UI node is created only while inserting; on recomposition the
                        // existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is written to the node only on insertion or when it differs
                        // from the remembered value, which avoids redundant `apply` calls.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        // The materializer applies `imageBoxModifier` to the node before the child
                        // group for the image opens.
                        materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        // A missing end image yields an empty URL rather than skipping the image
                        // call.
                        val url = loyaltyPointsSummary.progressEndImage?.url ?: ""
                        RemoteImages.RemoteImage(null, url, null, false, null, false, null, null, composer, 0, 253)
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()

                        composer.startReplaceableGroup(511388516)
                        // This block is keyed on the same two refs as the value-info block but
                        // passes them in reverse order with a different last argument, so the two
                        // blocks are not interchangeable.
                        val infoKeysChanged = composer.changed(valueInfoRef) or composer.changed(progressRef)
                        var infoBlock = composer.rememberedValue()
                        if (infoKeysChanged || infoBlock == Composer.Empty) {
                            infoBlock = LinkedRefConstraints(valueInfoRef, progressRef, 1)
                            composer.updateRememberedValue(infoBlock)
                        }
                        composer.endReplaceableGroup()
                        val infoModifier = (with(scope) {
                            Modifier.constrainAs(infoRef, infoBlock as ConstrainScope.() -> Unit)
                        }).padding(0.0f.dp, 0.0f.dp)

                        val builder = AnnotatedString.Builder()
                        // The first "%@" takes the number of rewards, the second the plural suffix
                        var infoText = loyaltyPointsSummary.progressInfoLabel?.text ?: "You have %@ free coffee%@ to use"
                        // `findAll` captures the template string as it is now, so both `count()`
                        // calls measure the original template, not the partly replaced text. With
                        // the default template and 2 rewards the text becomes "You have 2 free
                        // coffees to use". With 1 or 0 rewards the suffix is empty, for example
                        // "You have 0 free coffee to use".
                        val placeholders = Regex("%@").findAll(infoText)
                        if (placeholders.count() > 0) {
                            infoText = infoText.replaceFirst("%@", summary.numberOfRewardsCollected.toString())
                            if (placeholders.count() > 1) {
                                infoText = infoText.replaceFirst(
                                    "%@",
                                    if (summary.numberOfRewardsCollected > 1) "s" else "",
                                )
                            }
                        }
                        // Only the appended text is uppercased. `infoText` itself keeps its case,
                        // and the index search and span lengths below use it.
                        val capitalise = loyaltyPointsSummary.progressInfoLabel?.textStyle?.capitalise == true
                        builder.append(if (capitalise) infoText.uppercase() else infoText)
                        // The first occurrence of the reward count is taken. In "You have 2 free
                        // coffees to use" that is index 9. If the digits do not appear, the result
                        // is -1 and the accent span is skipped.
                        val rewardsIndex = infoText.indexOf(summary.numberOfRewardsCollected.toString())

                        // `Color.parseColor` accepts forms such as "#RRGGBB" and throws
                        // `IllegalArgumentException` for strings it cannot parse. The fallback is
                        // black.
                        val textColor = Color(
                            android.graphics.Color.parseColor(
                                loyaltyPointsSummary.progressInfoLabel?.textStyle?.textColor ?: "#000000"
                            )
                        )
                        // The base size is fixed at 10sp whatever the label's style says. The font
                        // family is resolved through arg5 only when a font style is configured,
                        // and is otherwise null.
                        val fontSize = 10.sp
                        val fontFamily = loyaltyPointsSummary.progressInfoLabel?.textStyle?.fontStyle?.let {
                            (arg5 as FontTypefaces).fontFamily(it)
                        }
                        // The base style spans the whole text. The accent span added later
                        // overlaps part of it, and its properties take precedence there.
                        builder.addStyle(
                            SpanStyle(color = textColor, fontSize = fontSize, fontFamily = fontFamily),
                            0,
                            infoText.length,
                        )

                        val accentColor = Color(
                            android.graphics.Color.parseColor(
                                loyaltyPointsSummary.progressInfoAccentLabel?.textStyle?.textColor ?: "#000000"
                            )
                        )
                        // The accent size falls back to 20sp, twice the base size, so the count
                        // stands out even without accent config.
                        val accentFontSize =
                            (loyaltyPointsSummary.progressInfoAccentLabel?.textStyle?.fontSize ?: 20).sp
                        val accentFontFamily =
                            loyaltyPointsSummary.progressInfoAccentLabel?.textStyle?.fontStyle?.let {
                                (arg5 as FontTypefaces).fontFamily(it)
                            }
                        if (rewardsIndex >= 0) {
                            // The accent covers only the count's digits. For a count of 2 at index
                            // 9, the span runs from 9 to 10, and for 12 at index 9, from 9 to 11.
                            builder.addStyle(
                                SpanStyle(color = accentColor, fontSize = accentFontSize, fontFamily = accentFontFamily),
                                rewardsIndex,
                                summary.numberOfRewardsCollected.toString().length + rewardsIndex,
                            )
                        }
                        ComposeRuntime.AnnotatedLabel(
                            infoModifier,
                            0,
                            0,
                            builder.toAnnotatedString(),
                            loyaltyPointsSummary.progressInfoLabel,
                            null,
                            null,
                            null,
                            false,
                            composer,
                            100696064,
                            230,
                        )
                    }
                }
                // The helpers callback in arg1 runs only when composing changed the scope's
                // helpers hash, including when the summary was null.
                if (scope.helpersHashCode != helpersHashCode) {
                    (arg1 as () -> Unit).invoke()
                }
            }

            5 -> {
                // Same skip rule as kind 4: changed bits 0, 1 and 3 must equal 2 while the
                // composer is skipping.
                if ((changed and 0xb) xor 2 == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val scope = arg0 as ConstraintLayoutScope
                val helpersHashCode = scope.helpersHashCode
                scope.reset()
                // `dirty` is derived the same way as in kind 4, so with flags 0 it starts at 8.
                var dirty = (flags shr 3 and 0x70) or 8
                if (dirty and 0xe == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                if (dirty and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kind 4's summary, the reward is cast as non-null, so a null content
                    // slot fails here.
                    val reward = arg2 as LoyaltyReward
                    // Only the first created ref is used. The image gets bottom padding of 8 and a
                    // click handler built from the reward, the callback in arg4 and the string in
                    // arg5.
                    val rewardModifier = kotlin.jvm.internal.p_2.o2(
                        with(scope) {
                            Modifier.constrainAs(scope.createRefs().component1(), RewardImageConstraints)
                        },
                        Padding(bottom = 8),
                    ).clickable(onClick = RewardClickAction(reward, arg4 as ClickCallback, arg5 as String, 14) as () -> Unit)
                    // A reward without an image URL still renders an image call with an empty URL.
                    val imageUrl = reward.image ?: ""
                    // The image size comes from the carousel config in arg3, so every reward in
                    // the same carousel gets the same size.
                    RemoteImages.RemoteImage(
                        rewardModifier,
                        imageUrl,
                        (arg3 as VLoyaltyRewardsCarousel).imageSize,
                        false,
                        null,
                        false,
                        null,
                        null,
                        composer,
                        512,
                        248,
                    )
                }
                // As in kind 4, the helpers callback runs only when the helpers hash moved during
                // this composition.
                if (scope.helpersHashCode != helpersHashCode) {
                    (arg1 as () -> Unit).invoke()
                }
            }

            // The slots are passed straight through in stored order, so the caller must fill arg0
            // to arg5 in exactly this order.
            6 -> kotlin.jvm.internal.p_2.u0(
                arg0 as ModuleConfig,
                arg1 as ProductState,
                arg2 as ProductVariationState,
                arg3 as Customer,
                arg4 as CurrencyHandler,
                arg5 as PriceFormatter,
                composer,
                flags or 1,
            )

            // The Modifier stored in arg2 moves back to the first position, and the list in arg0
            // to the second, to undo the constructor's reordering.
            7 -> ComposeRuntime.ProductOptionsList(
                arg2 as Modifier,
                arg0 as List<*>,
                arg3 as ProductState,
                arg1 as (Any?) -> Unit,
                arg4 as (Any?) -> Unit,
                arg5 as (Any?) -> Unit,
                composer,
                flags or 1,
            )

            // Kind 8 has no secondary constructor, so its slots are set through the primary one in
            // `AddToBasketSection`'s order.
            8 -> ScreenComposables.AddToBasketSection(
                arg0 as PdpState,
                arg1 as ModularProductViewModel,
                arg2 as LabelTheme,
                arg3 as AddToBasketFeedback,
                arg4 as VariationSelectorTrayTheme,
                arg5 as () -> Unit,
                composer,
                flags or 1,
            )

            // Kind 9 is built the same way, with arg4 and arg5 holding two no-argument callbacks.
            9 -> ScreenComposables.StartScreen(
                arg0 as List<*>,
                arg1 as StartScreenTheme,
                arg2 as ImageLoader,
                arg3 as MainNavigator,
                arg4 as () -> Unit,
                arg5 as () -> Unit,
                composer,
                flags or 1,
            )

            // The Modifier-first constructor fills these slots: the Modifier is in arg2 and the
            // ProductState in arg0.
            10 -> kotlin.jvm.internal.p_2.L(
                arg2 as Modifier,
                arg0 as ProductState,
                arg1 as OrderState,
                arg3 as OrderLineItems,
                arg4 as FontProvider,
                arg5 as ButtonLinker,
                composer,
                flags or 1,
            )

            else -> ProductCellViews.ProductCell(
                arg2 as Modifier,
                arg0 as ProductState,
                arg1 as ProductCellTheme,
                arg3 as ProductCellOptions,
                arg4 as ProductListener,
                arg5 as (Composer, Int) -> Unit,
                composer,
                flags or 1,
            )
        }
    }
}
