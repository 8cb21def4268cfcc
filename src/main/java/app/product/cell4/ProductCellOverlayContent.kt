/*
 * Draws the overlay on a product cell's image, as a three-argument function object that takes a
 * scope, a composer and a changed mask. The constructor used picks the layout. Variant 0 shows the
 * image, only the first corner tag, an optional full-width row of overlay tags and a notify-me
 * action for out-of-stock products. Variant 1 shows the image, every corner tag, an optional
 * wishlist button and separately aligned overlay tags. Both variants read corner tags from the
 * ConfigHolder returned for TitleStyleHolder.titleStyle.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.product.cell4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.prefs.ScreenOrigin
import app.product.cell3.ProductListener
import app.theme.style.TitleStyleHolder
import badge.ProductBadgeComposables
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.product.ProductCellOptions
import config.ConfigHolder
import d0.MeasurePolicies
import datacenter.CornerTagComposables
import serializers.EmptySerializers
import ui.ApiResults
import ui.ComposableLambdas

/**
 * variant is fixed at construction and selects the branch in renderOverlay. flags is used only to
 * derive the mask arguments passed to productImage and wishlistButton.
 */
class ProductCellOverlayContent private constructor(val variant: Int, val theme: ProductCellTheme?, val options: ProductCellOptions, val product: ProductState, val modifier: ScreenOrigin, val flags: Int, val onItemAction: (ProductState) -> Unit, val actions: ProductListener) : Function3<i0.y_2, y0.j_2, Int, Unit> {

    /**
     * The two public constructors differ only in the order of onItemAction and actions. The
     * callback before the listener gives variant 0, and the reverse gives variant 1, so swapping
     * those arguments at a call site switches the layout.
     */
    constructor(theme: ProductCellTheme?, options: ProductCellOptions, product: ProductState, modifier: ScreenOrigin, flags: Int, onItemAction: (ProductState) -> Unit, actions: ProductListener) : this(0, theme, options, product, modifier, flags, onItemAction, actions)

    constructor(theme: ProductCellTheme?, options: ProductCellOptions, product: ProductState, modifier: ScreenOrigin, flags: Int, actions: ProductListener, onItemAction: (ProductState) -> Unit) : this(1, theme, options, product, modifier, flags, onItemAction, actions)

    fun renderOverlay(scope: i0.y_2, composer: y0.j_2, changed: Int) {
        val modifierCompanion = Modifier
        when (variant) {
            0 -> {
                // Skip when the scope is unchanged and the composer allows skipping
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as y0.z_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Mask example: flags = 0x70000 shifted right by 3 is 0xE000, which survives the
                // mask, and or 0x31240 gives 0x3F240. Only the 0x70000 bits of flags can reach
                // this argument.
                ProductBadgeComposables.productImage(null, this.theme?.imageSwipeConfig, this.options, this.product, this.modifier, ComposableLambdas.keyedLambda(composer, 648157410, ProductImageLambda(this.theme, scope, 0)), composer, (0xe000 and (this.flags shr 3)) or 0x31240, 1)
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-1451629877)
                // take(1) draws at most one corner tag even when more are configured, and an empty
                // cornerTagsV3 draws none. The cast throws ClassCastException if m returns
                // anything other than a ConfigHolder.
                for (corner in (composerImpl.m(TitleStyleHolder.titleStyle) as ConfigHolder).theme.cornerTagsV3.toList().take(1) as List<CornerTag>) {
                    androidx.compose.foundation.layout.a_2.a(EmptySerializers.alignedModifier(scope, corner.alignment), null, false, ComposableLambdas.keyedLambda(composer, -681126842, CornerTagLambda(corner, this.product, 0)), composer, 3072, 6)
                }
                composerImpl.v(false)
                composerImpl.l0(-1451629679)
                // The l0 call before this check is matched by the v(false) after it, whether or
                // not the row is built.
                if (this.options.isTagsEnabled) {
                    // Full-width row holding the image overlay tags
                    val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
                    composerImpl.l0(693286680)
                    val measurePolicy = MeasurePolicies.row(Arrangement.Start, rm.b.I, composer)
                    composerImpl.l0(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composerImpl.p()
                    val factory = e2.ComposeUiNodeCompanion.Constructor
                    val materializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                    // Building the row continues only when composerImpl.a is a y0.d_2. Any other
                    // value runs n1() and then throws NullPointerException.
                    if (composerImpl.a !is y0.d_2) {
                        app.ui.compose3.e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(factory)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composer, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(composer, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The key hash is written on the M branch or when L() differs from the current
                    // compoundKeyHash, so an unchanged hash is not written again.
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    x7.LayoutNodeSteps.materialize(0, materializer, x7.LayoutNodeSteps.skippableUpdater(composer, "composer", composer), composer, composerImpl, 2058660585)
                    // Each imageOverlayTags entry becomes one tag, placed from the start edge of
                    // the row. An empty list still emits the row, with nothing in it.
                    for (state in this.product.imageOverlayTags) {
                        jg.a_2.x0(null, null, 0, 0, state.label, state.theme, null, null, null, null, false, 0, null, false, null, composer, 262144, 0, 32719)
                    }
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                }
                composerImpl.v(false)
                // The notify-me action runs ProductActionTask with variant 2, so tapping calls
                // onItemAction and then actions.onFavourite.
                if (this.product.isOutOfStock) {
                    // The label comes from R.string.notify_me. When theme or its actions is null,
                    // a null notifyMe style is passed.
                    jg.a_2.x0(null, null, 0, 0, ApiResults.localizedString(R.string.notify_me, composer), this.theme?.actions?.notifyMe, null, null, ProductActionTask(this.onItemAction, this.product, this.actions, 2), null, false, 0, null, false, null, composer, 262144, 6, 31439)
                }
            }

            else -> {
                // Skip when the scope is unchanged and the composer allows skipping
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as y0.z_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                ProductBadgeComposables.productImage(null, this.theme?.imageSwipeConfig, this.options, this.product, this.modifier, ComposableLambdas.keyedLambda(composer, 583798383, ProductImageLambda(this.theme, scope, 7)), composer, (0xe000 and (this.flags shr 3)) or 0x31240, 1)
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-1567704620)
                // Unlike variant 0, every configured corner tag is drawn, each positioned by its
                // own alignment within scope.
                for (cornerTag in (composerImpl.m(TitleStyleHolder.titleStyle) as ConfigHolder).theme.cornerTagsV3.toList() as List<CornerTag>) {
                    CornerTagComposables.cornerTag(EmptySerializers.alignedModifier(scope, cornerTag.alignment), cornerTag, this.product, composer, 576)
                }
                composerImpl.v(false)
                composerImpl.l0(-1567704493)
                // Mask example: flags = 0x380380 keeps 0x380000 and 0x380, and or 0x46040 gives
                // 0x3C63C0. No other bits of flags reach wishlistButton.
                if (this.options.isAddToWishlistEnabled) {
                    ProductBadgeComposables.wishlistButton(scope.a(modifierCompanion, rm.b.i), this.product, this.actions, false, 42, this.theme, this.onItemAction, composer, (0x380000 and this.flags) or ((this.flags and 0x380) or 0x46040), 8)
                }
                composerImpl.v(false)
                // These tags are not wrapped in a row. Each one is placed on its own at rm.b.o
                // within scope, so every tag gets the same alignment.
                for (state in this.product.imageOverlayTags) {
                    jg.a_2.x0(scope.a(modifierCompanion, rm.b.o), null, 0, 0, state.label, state.theme, null, null, null, null, false, 0, null, false, null, composer, 262144, 6, 31694)
                }
            }
        }
    }

    override fun invoke(p1: i0.y_2, p2: y0.j_2, p3: Int) {
        renderOverlay(p1, p2, p3)
    }
}
