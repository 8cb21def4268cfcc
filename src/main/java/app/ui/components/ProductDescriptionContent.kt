/*
 * Emits one box layout node padded by the description view's content padding and aligned by
 * rm.b.i. Inside the box it calls g9.b.s with the description view, product state and WebView. The
 * box steps run in a fixed order: measure policy, node creation or reuse, policy and locals, key
 * hash, content, then the closing endGroups.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.components
import y0.*

import android.webkit.WebView
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VExpandingTextView

class ProductDescriptionContent(
    @JvmField val descriptionView: VExpandingTextView,
    @JvmField val product: ProductState?,
    @JvmField val webView: WebView,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Unit>(3), Function3<c0.n_2, y0.j_2, Int, Unit> {
    override fun invoke(
        scope: c0.n_2,
        composer: y0.j_2,
        changed: Int
    ) {
        val alignment = rm.b.i
        val modifier = kotlin.jvm.internal.p_2.o2(Modifier, descriptionView.getContentPaddingValue())
        val state = product
        val composerImpl = composer as y0.z_2
        val measurePolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, alignment, false, composerImpl, -1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.p()
        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val content = androidx.compose.ui.layout.a_2.o(modifier)
        if (composerImpl.a !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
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
        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        // The key hash is rewritten only when M is set or L() returns a value other than
        // compositeKeyHash.
        if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
        // With a null product the padded box is still emitted but stays empty.
        if (state != null) {
            g9.b.s(descriptionView, state, webView, composerImpl, 584, 0)
        }
        // A single endGroups call matches the one box opened above.
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
    }
}
