/*
 * Composes the layers drawn over a product cell's image inside a y_2 scope, in a fixed order.
 * First comes the swipeable image through x2.g_2.v, with an overlay lambda built from g_2. Next
 * comes one element per corner tag read through composerImpl.m(f_2.a). After that come a notify-me
 * action for out-of-stock products, a wishlist control, an add-to-basket control and a column of
 * the product's image overlay tags, each gated by the state or a cellOptions flag. Each of the
 * notify-me, wishlist and basket parts sits between composerImpl.l0 with its own key and
 * composerImpl.v(false), and those calls run even when the part is hidden.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.productcell2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.product.ProductCellOptions
import app.dispatch.h_2
import app.prefs.b
import d0.MeasurePolicies
import i0.y_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import app.product.cell3.m_2
import app.ui.compose3.e1_2
import app.product.cell4.g_2
import app.product.cell4.i_2
import app.di.p0_2
import app.theme.style.f_2
import app.worker.c0_2
import app.compose.j_2
import app.compose.z_2
import androidx.compose.runtime.internal.composableLambda

/**
 * Both options and cellOptions are ProductCellOptions: options goes to the image call, while
 * cellOptions gates the wishlist, basket and tags parts. changedFlags is the caller's change
 * bitmask, which is shifted into each child's flag argument, and layoutScope and theme are handed
 * on to the wishlist and basket controls.
 */
class ProductCellOverlays(
    private val theme: ProductCellTheme?,
    private val options: ProductCellOptions,
    private val state: ProductState,
    private val imageSwipeState: b,
    private val changedFlags: Int,
    private val cellOptions: ProductCellOptions,
    private val layoutScope: m_2,
    private val wishlisted: Boolean,
    private val onWishlistClick: (ProductState) -> Unit,
    private val onAddToBasket: (ProductState, Int) -> Unit,
    private val onNotifyMe: (ProductState) -> Unit,
) : Lambda<Unit>(3), (y_2, j_2, Int) -> Unit {

    /**
     * When bits 0xe of changed are clear, dirty gains 4 if composer.g(scope) is true and 2
     * otherwise. Skipping needs dirty and 0x5b to equal 18. For example, changed = 16 with g false
     * gives 18, so e0() runs if I() is true, while changed = 0 gives at most 4 and always
     * composes.
     */
    override fun invoke(scope: y_2, composer: j_2, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(scope)) 4 else 2) else changed
        // Skip recomposition when the scope is unchanged
        if ((dirty and 0x5b) == 18 && (composer as z_2).I()) {
            composer.e0()
        } else {
            val theme = this.theme
            val imageSwipeConfig = theme?.imageSwipeConfig
            // The overlay lambda is keyed by a fixed number, wraps g_2(theme, scope, 6) and is
            // handed to x2.g_2.v as the image overlay.
            val imageOverlay = composableLambda(composer, -1530776620, true, g_2(theme, scope, 6))
            // The caller's bits move down 6 places before masking. For example, 0x380000 shr 6 =
            // 0xe000, which passes the 0xe000 mask here, and the same shifted value feeds the
            // wishlist and basket masks.
            val shiftedFlags = changedFlags shr 6
            x2.g_2.v(null, imageSwipeConfig, options, state, imageSwipeState, imageOverlay, composer, 0x31240 or (0xe000 and shiftedFlags), 1)
            val composerImpl = composer as z_2
            composerImpl.l0(750074528)
            // An empty cornerTagsV3 list composes no corner elements, and every item is cast to
            // CornerTag, so any other type throws ClassCastException.
            val cornerTags = (composerImpl.m(f_2.a) as p0_2).b().cornerTagsV3.toList() as Iterable<*>
            for (item in cornerTags) {
                val corner = item as CornerTag
                uk.b.j(lg.f_2.m1(scope, corner.alignment), corner, state, composer, 576)
            }
            composerImpl.v(false)
            composerImpl.l0(750074654)
            val modifier = Modifier
            if (state.isOutOfStock) {
                // The notify-me action shows only for out-of-stock products. It spans the full
                // width, takes its text from R.string.notify_me and its click from i_2(onNotifyMe,
                // state, layoutScope, 8), and a null theme passes a null style.
                jg.a_2.x0(scope.a(modifier.fillMaxWidth(1.0f), rm.b.t), null, 0, 0, y.b.b1(R.string.notify_me, composer), theme?.actions?.notifyMe, null, null, i_2(onNotifyMe, state, layoutScope, 8), null, false, 0, null, false, null, composer, 262144, 6, 31438)
            }
            composerImpl.v(false)
            composerImpl.l0(750075214)
            if (cellOptions.isAddToWishlistEnabled) {
                // Example of the flag math: changedFlags = 0x1c00 gives (0x1c00 shr 3) and 0x380 =
                // 0x380, which is ORed with the fixed 0x46040.
                x2.g_2.b(p_2.o2(scope.a(modifier, rm.b.o), Padding(4, 4)), state, layoutScope, wishlisted, 32, theme, onWishlistClick, composer, (0x380000 and shiftedFlags) or ((changedFlags shr 3) and 0x380) or 0x46040 or (shiftedFlags and 0x1c00), 0)
            }
            composerImpl.v(false)
            composerImpl.l0(750075722)
            if (cellOptions.isAddToBasketEnabled) {
                // The basket control uses Padding(0, 4, 4) and the size argument 28, against 32
                // for the wishlist.
                lg.f_2.c(p_2.o2(scope.a(modifier, rm.b.B), Padding(0, 4, 4)), state, layoutScope, 28, theme, onAddToBasket, composer, (shiftedFlags and 0x70000) or ((changedFlags shr 3) and 0x380) or 0x8c40, 0)
            }
            composerImpl.v(false)
            if (cellOptions.isTagsEnabled) {
                val tagsModifier = scope.a(modifier.fillMaxWidth(1.0f), rm.b.w)
                // Column of image overlay tags
                composerImpl.l0(-483455358)
                val measurePolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composer)
                composerImpl.l0(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeConstructor = h_2.b
                val content = androidx.compose.ui.layout.a_2.o(tagsModifier)
                // The applier type is checked before every node, and e1_2.n1() is called when
                // composerImpl.a is not a y0.d_2.
                if (composerImpl.a !is y0.d_2) {
                    e1_2.n1()
                }
                composerImpl.o0()
                // composerImpl.M selects between o(nodeConstructor) and z0().
                if (composerImpl.M) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.z0()
                }
                // The column's measure policy is written through h_2.f and its locals through
                // h_2.e.
                jg.a_2.k2(composer, measurePolicy, h_2.f)
                jg.a_2.k2(composer, localMap, h_2.e)
                val setCompositeKeyHash = h_2.i
                // The key hash goes through c0_2.n only when M is true or L() differs from
                // compositeKeyHash.
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    c0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                x7.LayoutNodeSteps.materialize(0, content, x7.LayoutNodeSteps.skippableUpdater(composer, "composer", composer), composer, composerImpl, 2058660585)
                // Each overlay tag adds one text with its own label and theme, so an empty
                // imageOverlayTags list leaves the column without children.
                for (tag in state.imageOverlayTags) {
                    jg.a_2.x0(null, null, 0, 0, tag.label, tag.theme, null, null, null, null, false, 0, null, false, null, composer, 262144, 0, 32719)
                }
                c0_2.p(composerImpl, false, true, false, false)
            }
        }
    }
}
