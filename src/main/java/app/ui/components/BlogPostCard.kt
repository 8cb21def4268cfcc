/*
 * Composes a card for one BlogPost as two nested column layout nodes. The outer column is capped
 * at sectionSpacing dp wide. It holds the image URL passed to y.c_2.I and an inner padded column
 * of fixed height. The inner column holds the trimmed title and body, each passed to jg.a_2.x0
 * with its own LabelTheme. Each column runs the same steps in order: measure policy, node creation
 * or reuse, policy and locals, key hash, then content. Null title, body or image URL fall back to
 * empty strings.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.components
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import y0.*

import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import d0.MeasurePolicies

/**
 * sectionSpacing drives every size in dp. For 400 the card is at most 400 wide, the image at most
 * 320 and the text block 68 tall. imageWeight is only checked for null.
 */
class BlogPostCard(
    @JvmField val sectionSpacing: Float,
    @JvmField val post: BlogPost,
    @JvmField val imageWeight: Double?,
    @JvmField val titleTheme: LabelTheme,
    @JvmField val bodyTheme: LabelTheme
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<y0.j_2, Int, Unit> {
    override fun invoke(
        composer: y0.j_2,
        changed: Int
    ) {
        // When (changed and 0xb) equals 2 and I() returns true, only e0 is called and no node is
        // emitted. Any other changed value runs the full layout below.
        if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
            (composer as y0.z_2).e0()
        } else {
            val modifier = Modifier
            val columnModifier = modifier.fillMaxWidth(1.0f).widthIn(max = sectionSpacing.dp)
            val arrangement = Arrangement.Top
            val composerImpl = composer as y0.z_2
            composerImpl.l0(-483455358)
            val horizontalAlignment = rm.b.P
            val columnPolicy = MeasurePolicies.column(arrangement, horizontalAlignment, composerImpl)
            composerImpl.l0(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.p()
            val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
            val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
            // Computed once and checked again before the inner column, since both nodes go through
            // the same composerImpl.
            val validApplier = composerImpl.a is y0.d_2
            if (!validApplier) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
            jg.a_2.k2(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
            jg.a_2.k2(composerImpl, localMap, setLocals)
            val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
            // updateCompositeKeyHash runs only when M is set or the value from L() differs from
            // the current compoundKeyHash; otherwise the stored hash is left as is.
            if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            // The outer node's content is materialized from columnModifier before the image and
            // inner column are added beneath it.
            x7.LayoutNodeSteps.materialize(0, columnContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val columnScope = i0.ColumnScopeHolder.instance
            // The image width cap is 80 dp below the card's, for example 320 when sectionSpacing
            // is 400.
            val fullWidthModifier = modifier.fillMaxWidth(1.0f).widthIn(max = (sectionSpacing - 80).dp)
            // The image takes the remaining height only when a weight is set.
            val imageModifier = if (imageWeight != null) columnScope.a(fullWidthModifier, 1.0f, true) else fullWidthModifier
            // A post with no image, or an image without a url, passes an empty string to y.c_2.I.
            val imgUrl = post.image?.url ?: ""
            y.c_2.I(imageModifier, imgUrl, null, false, ew.g0_2.h, false, null, null, composerImpl, 24960, 232)
            // The text block has 8 padding on every side and a fixed height of 17% of
            // sectionSpacing, which is 68 dp for 400.
            val contentModifier = kotlin.jvm.internal.p_2.o2(modifier, Padding(8, 8, 8, 8)).height((sectionSpacing * 0.17f).dp).fillMaxWidth()
            composerImpl.l0(-483455358)
            val contentPolicy = MeasurePolicies.column(arrangement, horizontalAlignment, composerImpl)
            composerImpl.l0(-1323940314)
            val contentKeyHash = composerImpl.compoundKeyHash
            val contentLocals = composerImpl.p()
            val textContent = androidx.compose.ui.layout.a_2.o(contentModifier)
            if (!validApplier) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            // The inner column sets its measure policy and locals in one helper call, using the
            // same setter keys as the two k2 calls for the outer node.
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, contentPolicy, setMeasurePolicy, composerImpl, contentLocals, setLocals)
            if (composerImpl.M || composerImpl.L() != contentKeyHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
            }
            // Unlike the outer node, the inner content is invoked directly, and 2058660585 is
            // passed to l0 afterwards on its own.
            textContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
            composerImpl.l0(2058660585)
            // Trimming plus the empty-string fallback means x0 always receives non-null text for
            // both title and body.
            val fullTitle = post.title?.trim() ?: ""
            jg.a_2.x0(
                null,
                null,
                0,
                2,
                fullTitle,
                titleTheme,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                false,
                null,
                composerImpl,
                265216,
                0,
                32711
            )
            // Only the body gets an extra 8 padding on every side; the title is passed a null
            // modifier.
            val bodyModifier = kotlin.jvm.internal.p_2.o2(modifier, Padding(8))
            val bodyText = post.body?.trim() ?: ""
            jg.a_2.x0(
                bodyModifier,
                null,
                2,
                2,
                bodyText,
                bodyTheme,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                false,
                null,
                composerImpl,
                265600,
                0,
                32706
            )
            // Called twice to match the two columns opened above: first the inner text column,
            // then the outer card column.
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        }
    }
}
