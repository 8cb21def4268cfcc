/*
 * Packs the arguments of one of three composable calls into a single object that can be invoked as
 * a (Composer, Int) -> Unit function. Each constructor stores its arguments in the shared untyped
 * fields and records in kind which body to run. invoke forwards to renderContent, which casts the
 * fields back to their types. Kinds 0 and 1 forward straight to StoryProducts or ProductCellImage
 * with their stored flags. The remaining kind builds a product cell in a ConstraintLayoutScope:
 * image, brand, name, optional wishlist, variation, basket, note, price, struck-through original
 * price and quantity picker, each placed by a constraint that is cached in the composer where it
 * depends on a reference or the guideline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.product3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.anchors.AnchorConstraint
import app.basket.AddToBasketView
import app.cellimage.ProductCellImageView
import app.components.ProductImageView
import app.components.StoryProductsView
import app.constraints.ConstraintRemembers
import app.labels.Labels
import app.layout.ReferenceConstraint
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListHandler
import app.product.cell3.ProductListener
import app.productcell.GuidelineConstraint
import app.productcell.OptionalConstraint
import app.productcell.QuantityPickerConstraint
import app.productcell.WishlistConstraint
import app.quantity.QuantityPickerView
import app.storyactions.StoryActions
import app.storylist.StoryListState
import app.wishlist.WishlistButtonView
import c2.k_2
import com.dorravex.android.ui.pdp.story.StoryViewModel
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.story.StoryTheme
import k1.c_2
import kotlin.jvm.internal.Lambda
import app.compose.m1_2

/**
 * Composable lambda shared by three call sites; [kind] selects the body:
 * 0 restarts the story product list, 1 restarts the product cell image and
 * any other value lays out a product cell inside a constraint layout.
 */
@OptIn(ComposeCompilerApi::class)
class ProductCellContent : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the body in renderContent. The constructor used sets it to 0, 1 or 2, and any value
     * other than 0 or 1 takes the constraint-layout branch.
     */
    @JvmField val kind: Int
    /**
     * The generic slots first to ninth hold different arguments depending on kind, so each cast in
     * renderContent must match what the constructor for that kind stored. For the layout kind,
     * first is the ConstraintLayoutScope and second is the callback run when its helpers change.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val state: ProductState
    @JvmField val fifth: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val mask: Int
    @JvmField val ninth: Any?
    @JvmField val changed: Int

    /**
     * Layout-kind constructor. The slot order differs from the parameter order: theme goes to
     * third, slot to fourth and tracker to fifth, and renderContent reads them back in that
     * arrangement.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onBack: () -> Unit,
        state: ProductState,
        tracker: ProductListener,
        theme: ProductCellOptions,
        slot: ProductCellTheme?,
        surface: ScreenOrigin,
        painter: Function2<*, *, *>,
        label: Function1<*, *>,
        showCornerTag: Int,
        shouldShowQuickReorderPicker: Function1<*, *>,
    ) : super(2) {
        kind = 2
        first = scope
        second = onBack
        this.state = state
        fifth = tracker
        third = theme
        fourth = slot
        sixth = surface
        seventh = painter
        eighth = label
        mask = showCornerTag
        ninth = shouldShowQuickReorderPicker
        changed = 0
    }

    /**
     * Story-list constructor. Its slot order follows the argument order of StoryProducts, so
     * renderContent can pass first to ninth straight through, with state and both flag values held
     * in their own fields.
     */
    constructor(
        modifier: Modifier,
        products: List<*>,
        listState: StoryListState?,
        handler: ProductListHandler,
        listener: ProductListener,
        theme: StoryTheme?,
        holder: m1_2,
        state: ProductState,
        model: StoryViewModel,
        actions: StoryActions,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        kind = 0
        first = modifier
        second = products
        third = listState
        fourth = handler
        fifth = listener
        sixth = theme
        seventh = holder
        this.state = state
        eighth = model
        ninth = actions
        this.changed = changed
        mask = defaults
    }

    /**
     * Product-cell-image constructor, laid out like the story-list one. seventh holds the origin,
     * eighth the options and ninth the action callback, matching the argument order of
     * ProductCellImage.
     */
    constructor(
        modifier: Modifier,
        contentModifier: Modifier,
        imageModifier: Modifier,
        contentScale: k_2,
        alignment: c_2,
        theme: ProductCellTheme?,
        state: ProductState,
        origin: ScreenOrigin,
        options: ProductCellOptions,
        onAction: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        kind = 1
        first = modifier
        second = contentModifier
        third = imageModifier
        fourth = contentScale
        fifth = alignment
        sixth = theme
        this.state = state
        seventh = origin
        eighth = options
        ninth = onAction
        this.changed = changed
        mask = defaults
    }

    /**
     * Runs the body chosen by kind. flags is consulted only by the layout branch, because the
     * other two forward their own stored changed and mask values.
     */
    fun renderContent(
        composer: Composer,
        flags: Int,
    ) {
        when (kind) {
            0 -> {
                // Forwards the stored values with bit 0 set on changed and mask as the defaults
                // argument.
                StoryProductsView.StoryProducts(
                    first as Modifier,
                    second as List<*>,
                    third as StoryListState?,
                    fourth as ProductListHandler,
                    fifth as ProductListener,
                    sixth as StoryTheme?,
                    seventh as m1_2,
                    state,
                    eighth as StoryViewModel,
                    ninth as StoryActions,
                    composer,
                    changed or 1,
                    mask,
                )
                return
            }
            1 -> {
                // Same forwarding for the product cell image, again with bit 0 set on changed.
                ProductCellImageView.ProductCellImage(
                    first as Modifier,
                    second as Modifier,
                    third as Modifier,
                    fourth as k_2,
                    fifth as c_2,
                    sixth as ProductCellTheme?,
                    state,
                    seventh as ScreenOrigin,
                    eighth as ProductCellOptions,
                    ninth as Function2<*, *, *>,
                    composer,
                    changed or 1,
                    mask,
                )
                return
            }
            else -> {
                // Skips the whole cell when flags masked with 0xb equals 2 and the composer is
                // skipping. For example, flags 2 or 6 allow a skip and flags 3 does not.
                if (((flags and 0xb) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val scope = first as ConstraintLayoutScope
                // Captured before reset so that the comparison after layout can tell whether this
                // pass changed the scope's helpers.
                val previousHelpersHashCode = scope.helpersHashCode
                // Clears the previous pass's references and helpers. createRefs and
                // createGuidelineFromStart below rebuild them, so reset must come first.
                scope.reset()
                // With changed at 0, dirty starts at 8. The scope check below then adds 4 when the
                // composer reports the scope as changed and 2 otherwise, giving 12 or 10.
                var dirty = ((changed shr 3) and 0x70) or 8
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or if (composer.changed(scope)) 4 else 2
                }
                // Skips the layout body only when dirty masked with 0x5b equals 18 and the
                // composer is skipping. The helper check after the block runs in either case.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    with(scope) {
                        // Ten references, one per child. Each child binds to its own reference
                        // through constrainAs, and the same references are handed to other
                        // constraints so that children are positioned relative to one another.
                        val (
                            imageRef, brandRef, nameRef, variationRef, noteRef,
                            priceRef, originalPriceRef, quantityRef, basketRef, wishlistRef,
                        ) = createRefs()
                        // A guideline at 30% from the start. The image, brand, name, note and
                        // price constraints all take it.
                        val guideline = createGuidelineFromStart(0.3f)

                        // Caches the image constraint in the composer slot. It is rebuilt only
                        // when the guideline differs from the last composition or the slot still
                        // holds Composer.Empty; otherwise the stored lambda is reused. The start
                        // and end group calls must stay paired around it.
                        composer.startReplaceableGroup(1157296644)
                        val guidelineChanged = composer.changed(guideline)
                        var imageConstraints = composer.rememberedValue()
                        if (guidelineChanged || imageConstraints == Composer.Empty) {
                            imageConstraints = GuidelineConstraint(guideline, 0)
                            composer.updateRememberedValue(imageConstraints)
                        }
                        composer.endReplaceableGroup()
                        val imageModifier = Modifier.constrainAs(imageRef, imageConstraints as ConstrainScope.() -> Unit)

                        val listener = fifth as ProductListener
                        val options = third as ProductCellOptions
                        // The image receives a copy of the options built with false as its first
                        // argument, while the labels below read the unchanged options.
                        val imageOptions = options.copy(false)
                        val theme = fourth as ProductCellTheme?
                        val origin = sixth as ScreenOrigin
                        val onAction = seventh as Function2<*, *, *>
                        val onClick = eighth as Function1<*, *>
                        val outerChanged = mask
                        // maskBits and shifted are reused in the flags of the wishlist, basket and
                        // quantity picker calls, so any change to how mask is split must be
                        // mirrored in each of those calls.
                        val maskBits = outerChanged and 0x380
                        val shifted = outerChanged shr 3
                        ProductImageView.ProductImage(
                            0x9040 or maskBits or (0x70000 and outerChanged) or (outerChanged and 0x380000) or (shifted and 0x1c00000),
                            0,
                            composer,
                            imageModifier,
                            state,
                            theme,
                            imageOptions,
                            origin,
                            listener,
                            onClick,
                            onAction,
                        )

                        // The brand constraint takes the guideline, the options and the wishlist
                        // reference, in that order.
                        val brandModifier = Modifier.constrainAs(brandRef, OptionalConstraint(guideline, options, wishlistRef))
                        Labels.Label(
                            brandModifier, null, 0, 0, state.brandName, theme?.title, null,
                            null, null, null, false, 0, null, false, null, composer, 262144, 6, 31694,
                        )

                        // This group keeps the slots of the optional wishlist button separate, so
                        // toggling isAddToWishlistEnabled between compositions does not shift the
                        // remembered values that follow. The group is opened and closed whether or
                        // not the button is shown.
                        composer.startReplaceableGroup(-1744992075)
                        if (options.isAddToWishlistEnabled) {
                            val wishlistModifier = Modifier.constrainAs(wishlistRef, WishlistConstraint.INSTANCE)
                            // ninth holds the shouldShowQuickReorderPicker function, which is
                            // passed to the wishlist button as its function argument.
                            WishlistButtonView.WishlistButton(
                                wishlistModifier.padding(top = 4.dp, end = 4.dp),
                                state,
                                listener,
                                false,
                                0,
                                theme,
                                ninth as Function1<*, *>,
                                composer,
                                0x40040 or maskBits or (shifted and 0x380000),
                                24,
                            )
                        }
                        composer.endReplaceableGroup()

                        // Uses the same keyed caching as the image constraint, but
                        // GuidelineConstraint is built with 1 instead of 0.
                        composer.startReplaceableGroup(1157296644)
                        val nameGuidelineChanged = composer.changed(guideline)
                        var nameConstraints = composer.rememberedValue()
                        if (nameGuidelineChanged || nameConstraints == Composer.Empty) {
                            nameConstraints = GuidelineConstraint(guideline, 1)
                            composer.updateRememberedValue(nameConstraints)
                        }
                        composer.endReplaceableGroup()
                        val nameModifier = Modifier.constrainAs(nameRef, nameConstraints as ConstrainScope.() -> Unit)
                        val productName = state.productName
                        val subtitle = theme?.subtitle
                        // The name uses the subtitle style with only top and left padding kept,
                        // each defaulting to 0. A subtitle padding of top 4 and left 8 gives
                        // Padding(top = 4, left = 8), and with no theme or no subtitle the style
                        // passed is null.
                        val nameTheme = if (theme != null && subtitle != null) {
                            val left = theme.subtitle?.padding?.left ?: 0
                            val top = theme.subtitle?.padding?.top ?: 0
                            subtitle.copy(padding = Padding(top = top, left = left))
                        } else {
                            null
                        }
                        Labels.Label(
                            nameModifier, null, 0, 3, productName, nameTheme, null, null, null, null, false, 0, null, false,
                            null, composer, 265216, 6, 31686,
                        )

                        composer.startReplaceableGroup(-1744990931)
                        // When the basket quantity is Known, its variation id and selling plan id
                        // choose the variation name. In any other state both are passed as null to
                        // getTheVariationName.
                        if (options.isVariationNameVisible) {
                            val variationModifier = Modifier.constrainAs(variationRef, ReferenceConstraint(nameRef, options, basketRef, 15))
                            val known = state.basketQuantity as? ProductQuantityState.Known
                            val variationId = known?.variationId
                            val knownPlan = state.basketQuantity as? ProductQuantityState.Known
                            val variationName = state.getTheVariationName(variationId, knownPlan?.sellingPlanId)
                            val variation = theme?.variation
                            val variationTheme = if (theme != null && variation != null) {
                                // Variation text is indented like the subtitle
                                val left = theme.subtitle?.padding?.left ?: 0
                                variation.copy(padding = Padding(left = left))
                            } else {
                                null
                            }
                            Labels.Label(
                                variationModifier, null, 0, 0, variationName, variationTheme, null, null, null, null, false, 0, null,
                                false, null, composer, 262144, 6, 31694,
                            )
                        }
                        composer.endReplaceableGroup()

                        composer.startReplaceableGroup(-1744990162)
                        if (options.isAddToBasketEnabled) {
                            // The basket constraint is keyed on nameRef. A constraint is requested
                            // from ConstraintRemembers when nameRef changed or nothing is stored;
                            // otherwise the stored value is used.
                            composer.startReplaceableGroup(1157296644)
                            val nameRefChanged = composer.changed(nameRef)
                            val rememberedBasket = composer.rememberedValue()
                            val basketConstraints = if (nameRefChanged || rememberedBasket == Composer.Empty) {
                                ConstraintRemembers.rememberConstraint(nameRef, 25, composer)
                            } else {
                                rememberedBasket
                            }
                            composer.endReplaceableGroup()
                            AddToBasketView.AddToBasketButton(
                                Modifier.constrainAs(basketRef, basketConstraints as ConstrainScope.() -> Unit),
                                state,
                                listener,
                                0,
                                theme,
                                onAction,
                                composer,
                                0x8040 or maskBits or (shifted and 0x70000),
                                8,
                            )
                        }
                        composer.endReplaceableGroup()

                        // note is read once, so the null check and the label see the same value.
                        val note = state.note
                        composer.startReplaceableGroup(-1744989649)
                        if (note != null) {
                            composer.startReplaceableGroup(511388516)
                            // Uses or rather than || so that both composer.changed calls run every
                            // time. Each call reads and writes its own slot, and skipping the
                            // second would misalign the slots that follow.
                            val keysChanged = composer.changed(variationRef) or composer.changed(guideline)
                            var noteConstraints = composer.rememberedValue()
                            if (keysChanged || noteConstraints == Composer.Empty) {
                                noteConstraints = AnchorConstraint(variationRef, guideline, 2)
                                composer.updateRememberedValue(noteConstraints)
                            }
                            composer.endReplaceableGroup()
                            Labels.Label(
                                Modifier.constrainAs(noteRef, noteConstraints as ConstrainScope.() -> Unit), null, 2, 1, note,
                                theme?.subtitle, null, null, null, null, false, 0, null,
                                false, null, composer, 265600, 6, 31682,
                            )
                        }
                        composer.endReplaceableGroup()

                        // The price constraint takes the quantity reference, the options and the
                        // guideline, in that order.
                        val priceModifier = Modifier.constrainAs(priceRef, OptionalConstraint(quantityRef, options, guideline))
                        val priceText = state.currentPrice.originalPrice
                        val discounted = state.currentPrice.isDiscounted
                        // The price style depends on isDiscounted. The matching style is copied
                        // with top and bottom padding taken from the quantity picker style when
                        // the picker is enabled, and from the price style itself otherwise. For
                        // example, with the picker enabled and picker padding top 6 and bottom 2,
                        // the price gets top 6 and bottom 2; missing values fall back to 0.
                        val priceTheme = if (discounted) {
                            val discountedTheme = theme?.currentPrice?.discounted
                            if (theme != null && discountedTheme != null) {
                                val top = if (options.isQuantityPickerEnabled) {
                                    theme.quantityPicker?.padding?.top
                                } else {
                                    theme.currentPrice?.discounted?.padding?.top
                                }
                                val bottom = if (options.isQuantityPickerEnabled) {
                                    theme.quantityPicker?.padding?.bottom
                                } else {
                                    theme.currentPrice?.discounted?.padding?.bottom
                                }
                                // A discounted price keeps its own left padding and falls back to
                                // 10 when none is set.
                                val left = theme.currentPrice?.discounted?.padding?.left ?: 10
                                discountedTheme.copy(padding = Padding(top = top ?: 0, bottom = bottom ?: 0, left = left))
                            } else {
                                null
                            }
                        } else {
                            val notDiscountedTheme = theme?.currentPrice?.notDiscounted
                            if (theme != null && notDiscountedTheme != null) {
                                val top = if (options.isQuantityPickerEnabled) {
                                    theme.quantityPicker?.padding?.top
                                } else {
                                    theme.currentPrice?.notDiscounted?.padding?.top
                                }
                                val bottom = if (options.isQuantityPickerEnabled) {
                                    theme.quantityPicker?.padding?.bottom
                                } else {
                                    theme.currentPrice?.notDiscounted?.padding?.bottom
                                }
                                // Here Padding is built positionally, with 0 and 10 fixed in the
                                // second and fourth places whatever the theme holds.
                                notDiscountedTheme.copy(padding = Padding(top ?: 0, 0, bottom ?: 0, 10))
                            } else {
                                null
                            }
                        }
                        Labels.Label(
                            priceModifier, null, 0, 0, priceText, priceTheme, null, null, null, null, false, 0, null, false,
                            null, composer, 262144, 6, 31694,
                        )

                        // The struck-through original price appears only when currentPrice is an
                        // OriginalPrice whose discountState is Discounted. Every other price state
                        // adds nothing inside this group.
                        val originalPriceState = state.currentPrice as? PriceState.OriginalPrice
                        composer.startReplaceableGroup(-1744986944)
                        if (originalPriceState != null) {
                            if (originalPriceState.discountState is ProductDiscountState.Discounted) {
                                composer.startReplaceableGroup(1157296644)
                                val priceRefChanged = composer.changed(priceRef)
                                val rememberedOriginal = composer.rememberedValue()
                                // Keyed on priceRef, so the original price's constraint is
                                // requested again whenever the price reference changes.
                                val originalConstraints = if (priceRefChanged || rememberedOriginal == Composer.Empty) {
                                    ConstraintRemembers.rememberConstraint(priceRef, 26, composer)
                                } else {
                                    rememberedOriginal
                                }
                                composer.endReplaceableGroup()
                                val originalModifier = Modifier.constrainAs(originalPriceRef, originalConstraints as ConstrainScope.() -> Unit)
                                val strikePrice = (originalPriceState.discountState as ProductDiscountState.Discounted).originalPrice
                                val originalTheme = theme?.originalPrice
                                val strikeTheme = if (theme != null && originalTheme != null) {
                                    // The original-price style gets a strikethrough decoration and
                                    // a left padding of 4, with the other Padding fields left at
                                    // their defaults.
                                    originalTheme.copy(
                                        textStyle = originalTheme.textStyle.copy(decoration = "strikethrough"),
                                        padding = Padding(left = 4),
                                    )
                                } else {
                                    null
                                }
                                Labels.Label(
                                    originalModifier, null, 0, 0, strikePrice, strikeTheme, null, null, null, null, false, 0,
                                    null, false, null, composer, 262144, 6, 31694,
                                )
                            }
                        }
                        composer.endReplaceableGroup()

                        // The quantity picker is shown only when isQuantityPickerEnabled; the same
                        // flag also switches the price padding source above.
                        if (options.isQuantityPickerEnabled) {
                            QuantityPickerView.QuantityPicker(
                                Modifier.constrainAs(quantityRef, QuantityPickerConstraint.INSTANCE),
                                state,
                                listener,
                                theme,
                                onAction,
                                composer,
                                maskBits or 0x1040 or ((outerChanged shr 6) and 0xe000),
                                0,
                            )
                        }
                    }
                }
                // If building the layout changed the scope's helpers, the callback stored in
                // second is run; when the hash is unchanged, it is not called.
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (second as () -> Unit).invoke()
                }
                return
            }
        }
    }

    /**
     * Entry point used when the object is called as a (Composer, Int) function; it does nothing
     * beyond delegating to renderContent.
     */
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        renderContent(composer, flags)
    }
}
