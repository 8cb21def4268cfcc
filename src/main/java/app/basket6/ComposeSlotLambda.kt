/*
 * Turns one class into thirty stateless three-argument functions that Compose or RecyclerView code
 * uses as slot callbacks. The immutable index alone picks the behavior. invoke casts its three
 * arguments and routes by index: most indexes go to renderRow, renderItem, renderBottomSheet or
 * renderEmpty and return Unit, index 8 returns a Boolean, and every other index returns its third
 * argument as an Int. Each render method has its own when on the same index, so a new slot needs a
 * branch in invoke and, unless the render method's else branch fits it, one there as well. Every
 * render branch first tests the changed bits and may end early through the composer before it
 * emits anything.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.basket6

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import i0.r1_2
import kotlin.jvm.internal.Lambda
import p1.j0_2
import app.ui.compose3.e1_2
import app.ui.layout.k2_2
import app.ui.layout.MaterialTextCalls

// Shared composable slot lambdas; the index picks which slot is rendered.
class ComposeSlotLambda(@JvmField val index: Int) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Thirty shared instances, indexes 0 through 29, each created once and reused by every caller.
     * The property names are only labels, because behavior follows the number passed in.
     * RevealSwipeFallback (29) has no branch of its own in invoke and so takes invoke's else path.
     */
    companion object {
        @JvmField val DeclineButton = ComposeSlotLambda(0)
        @JvmField val OkTextButton = ComposeSlotLambda(1)
        @JvmField val CancelTextButton = ComposeSlotLambda(2)
        @JvmField val SpacerItem = ComposeSlotLambda(3)
        @JvmField val VennTopBar = ComposeSlotLambda(4)
        @JvmField val NoSuggestionItem = ComposeSlotLambda(5)
        @JvmField val NoCollectionItem = ComposeSlotLambda(6)
        @JvmField val OkButton = ComposeSlotLambda(7)
        @JvmField val ParentViewFilter = ComposeSlotLambda(8)
        @JvmField val EmptyRevealSwipe = ComposeSlotLambda(9)
        @JvmField val EmptyRevealSwipeAlt = ComposeSlotLambda(10)
        @JvmField val EmptyNullRevealSwipe = ComposeSlotLambda(11)
        @JvmField val BottomSheetActions = ComposeSlotLambda(12)
        @JvmField val DividerItem = ComposeSlotLambda(13)
        @JvmField val RevealSwipeDefault = ComposeSlotLambda(14)
        @JvmField val RevealSwipeIcon = ComposeSlotLambda(15)
        @JvmField val BottomSheetActionsAlt = ComposeSlotLambda(16)
        @JvmField val DividerItemAlt = ComposeSlotLambda(17)
        @JvmField val RevealSwipeMail = ComposeSlotLambda(18)
        @JvmField val RevealSwipeMailIcon = ComposeSlotLambda(19)
        @JvmField val RevealSwipeNull = ComposeSlotLambda(20)
        @JvmField val BottomSheetActionsPrimary = ComposeSlotLambda(21)
        @JvmField val DividerItemPrimary = ComposeSlotLambda(22)
        @JvmField val RevealSwipeArchive = ComposeSlotLambda(23)
        @JvmField val RevealSwipeArchiveIcon = ComposeSlotLambda(24)
        @JvmField val BottomSheetActionsSecondary = ComposeSlotLambda(25)
        @JvmField val DividerItemSecondary = ComposeSlotLambda(26)
        @JvmField val RevealSwipeDelete = ComposeSlotLambda(27)
        @JvmField val RevealSwipeDeleteIcon = ComposeSlotLambda(28)
        @JvmField val RevealSwipeFallback = ComposeSlotLambda(29)
    }

    /**
     * Reached from invoke for indexes 9 and 10. Both the index-9 branch and the else branch run
     * the same bit test and then return without emitting any UI, so either slot renders as empty
     * content.
     */
    fun renderEmpty(scope: i0.w_2, composer: y0.j_2, changed: Int) {
        when (index) {
            9 -> {
                // Nothing to draw; only skip the group when inputs are unchanged.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
        }
    }

    /**
     * Serves indexes 0, 1, 2, 4, 7, 11, 14, 15, 18, 19, 20, 23, 24, 27 and 28, with 28 and any
     * other unlisted index handled by the else branch. The branches fall into three groups: text
     * labels (0, 1, 2, 7), no content (4, 11, 20) and padded icons (14, 15, 18, 19, 23, 24, 27 and
     * else). modifier is the empty Modifier companion that the icon branches extend with padding.
     */
    fun renderRow(scope: r1_2, composer: y0.j_2, changed: Int) {
        val modifier = Modifier
        when (index) {
            0 -> {
                // In branches that draw, the early return happens only when the bit test passes
                // and I() returns true. If I() returns false, execution falls through and the
                // label is emitted even though the bits matched.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The label is a literal string, unlike branches 1 and 2, which read R.string.ok
                // and R.string.cancel. This one does not go through string resources, and the same
                // holds for "OK" in branch 7.
                MaterialTextCalls.text("Decline", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                        0, 131070)
                return
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The text comes from R.string.ok through y.b.b1 with the composer, styled by a
                // LabelTheme of "regular", 14 and "#000000". Branch 2 is identical apart from
                // R.string.cancel, so any style change should be made in both.
                jg.a_2.x0(null, null, 0, 0, y.b.b1(R.string.ok, composer),
                        LabelTheme(textStyle = TextStyle("regular", 14, "#000000")), null, null, null,
                        null, false, 0, null, false, null, composer, 262144, 0, 32719)
                return
            }
            2 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                jg.a_2.x0(null, null, 0, 0, y.b.b1(R.string.cancel, composer),
                        LabelTheme(textStyle = TextStyle("regular", 14, "#000000")), null, null, null,
                        null, false, 0, null, false, null, composer, 262144, 0, 32719)
                return
            }
            // Index 4 emits nothing. It returns whether or not the bit test passes; only the call
            // to e0 depends on the test.
            4 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            7 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                MaterialTextCalls.text("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070)
                return
            }
            11 -> {
                // This is the same condition as "(changed and 0x51) == 16" used elsewhere, written
                // with xor. For example, 0x10 xor 0x10 = 0 passes, while 0x11 xor 0x10 = 0x01
                // fails.
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            14 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Indexes 14, 18 and 27 draw the same icon with the same 25.0f modifier as this
                // branch. Indexes 15, 19, 24 and 28 share the other icon, which is passed the
                // Color.White value instead of 0L. A change meant for one of them must be copied to
                // its twins.
                val iconModifier = modifier.padding(horizontal = 25.0f.dp)
                k2_2.b(lg.f_2.F0(), iconModifier, 0L, composer, 432, 8)
                return
            }
            15 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val iconModifier = modifier.padding(horizontal = 25.0f.dp)
                // Color.White.value is the packed ULong of the color, and toLong keeps the same 64
                // bits as a signed Long. The final argument here is 0, whereas the lg.f_2.F0()
                // branches pass 8.
                k2_2.b(mt.l_2.a1(), iconModifier, Color.White.value.toLong(), composer, 432, 0)
                return
            }
            18 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val iconModifier = modifier.padding(horizontal = 25.0f.dp)
                k2_2.b(lg.f_2.F0(), iconModifier, 0L, composer, 432, 8)
                return
            }
            19 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val iconModifier = modifier.padding(horizontal = 25.0f.dp)
                k2_2.b(mt.l_2.a1(), iconModifier, Color.White.value.toLong(), composer, 432, 0)
                return
            }
            // Index 20, like 4 and 11, emits no content and returns after the optional e0 call.
            20 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                    }
                }
                return
            }
            23 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val iconModifier = modifier.padding(horizontal = 25.0f.dp)
                k2_2.b(lg.f_2.F0(), iconModifier, 0L, composer, 432, 8)
                return
            }
            24 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val iconModifier = modifier.padding(horizontal = 25.0f.dp)
                k2_2.b(mt.l_2.a1(), iconModifier, Color.White.value.toLong(), composer, 432, 0)
                return
            }
            27 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val iconModifier = modifier.padding(horizontal = 25.0f.dp)
                k2_2.b(lg.f_2.F0(), iconModifier, 0L, composer, 432, 8)
                return
            }
            else -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val iconModifier = modifier.padding(horizontal = 25.0f.dp)
                k2_2.b(mt.l_2.a1(), iconModifier, Color.White.value.toLong(), composer, 432, 0)
                return
            }
        }
    }

    /**
     * Serves indexes 3, 5, 6, 13, 17 and 22, with 26 and any other unlisted index handled by the
     * else branch. The locals above the when are computed for every call. verticalAlignment is
     * used by the row branches 5 and 6, and the two direction values go into the sets passed by
     * the swipe branches. zero is the integer handed to applyMaterializerThenGroup.
     */
    fun renderItem(scope: j0.d_2, composer: y0.j_2, changed: Int) {
        val verticalAlignment = rm.b.I
        val endToStart = qv.c_2.EndToStart
        val startToEnd = qv.c_2.StartToEnd
        val zero = 0
        val modifier = Modifier
        when (index) {
            3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Index 3 emits a single 8 dp sized element through
                // androidx.compose.foundation.layout.a_2.d and takes nothing from scope.
                androidx.compose.foundation.layout.a_2.d(modifier.size(8.0f.dp), composer, 6)
                return
            }
            5 -> {
                // Before masking, bits 1 to 3 of changed (mask 0xe) are filled in when they are
                // zero: 4 if g(scope) returns true, otherwise 2. The result is masked with 0x5b
                // and compared with 18. For example, changed = 0x10 with g false gives 0x12, which
                // passes. With g true it gives 0x14, masked to 0x10, which fails, so the row is
                // drawn. The adjusted value is not kept.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as y0.z_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val itemModifier = androidx.compose.foundation.lazy.a_2.a(scope)
                val arrangement = Arrangement.Center
                val composerImpl = composer as y0.z_2
                // From here the row node is built step by step: the measure policy from
                // Arrangement.Center and rm.b.I, the applier check, o0, node creation or z0, the
                // measure policy and locals setters, the key hash, the content group, the text,
                // and finally endGroups. Groups opened along the way are closed by endGroups, so a
                // step should not be added or removed on its own.
                val measurePolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, arrangement, verticalAlignment, composerImpl, -1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val content = androidx.compose.ui.layout.a_2.o(itemModifier)
                // The row node can only be emitted into the expected applier.
                if (composerImpl.a !is y0.d_2) {
                    e1_2.n1()
                }
                composerImpl.o0()
                // When composerImpl.M is true, a node is built from nodeFactory through o.
                // Otherwise z0 is called. The jg.a_2.k2 setters that follow run in both cases.
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                // SetCompositeKeyHash is applied only when M is set or L() differs from
                // compositeKeyHash. When neither holds, the stored hash already matches and the
                // write is skipped.
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, zero, 2058660585)
                // A full-width text using mu.a_2.r and v2.l_2(3), with its string from
                // R.string.smart_serach_no_suggestion. Branch 6 is the same code except that it
                // uses R.string.smart_serach_no_collection.
                jg.a_2.x0(modifier.fillMaxWidth(1.0f), null, 0, 0,
                        y.b.b1(R.string.smart_serach_no_suggestion, composerImpl), mu.a_2.r, null, null, null, null, false, 0,
                        v2.l_2(3), false, null, composerImpl, 262150, 0, 28622)
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                return
            }
            // Index 6 repeats index 5 step for step, including the scope-based bit test, and
            // differs only in the string resource it shows. Structural changes belong in both
            // branches.
            6 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as y0.z_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val itemModifier = androidx.compose.foundation.lazy.a_2.a(scope)
                val arrangement = Arrangement.Center
                val composerImpl = composer as y0.z_2
                val measurePolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, arrangement, verticalAlignment, composerImpl, -1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val content = androidx.compose.ui.layout.a_2.o(itemModifier)
                if (composerImpl.a !is y0.d_2) {
                    e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, zero, 2058660585)
                jg.a_2.x0(modifier.fillMaxWidth(1.0f), null, 0, 0,
                        y.b.b1(R.string.smart_serach_no_collection, composerImpl), mu.a_2.r, null, null, null, null, false, 0,
                        v2.l_2(3), false, null, composerImpl, 262150, 0, 28622)
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                return
            }
            13 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Every gc.b.i branch passes a full-width modifier with 5 dp vertical padding and
                // differs in its direction set, its three qv.b values and its trailing integers.
                // Index 13 and the else branch pass both StartToEnd and EndToStart, 17 passes
                // StartToEnd only, and 22 passes EndToStart only.
                gc.b.i(modifier.fillMaxWidth(1.0f)
                        .padding(vertical = 5.0f.dp), false, null, null, null, false, false, false, false, null, null, 0.0f, 0.0f,
                        setOf(startToEnd, endToStart), 0L, null, 0.0f, 0L, 0L, 0L, null, null, qv.b.h, qv.b.i, qv.b.k,
                        composer, 1769478, 4096, 0, 4186014)
                return
            }
            17 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                gc.b.i(modifier.fillMaxWidth(1.0f)
                        .padding(vertical = 5.0f.dp), false, null, null, null, false, false, false, false, null, null, 0.0f, 0.0f,
                        setOf(startToEnd), 0L, null, 0.0f, 0L, 0L, 0L, null, null, qv.b.m, qv.b.n, qv.b.p, composer, 6, 4096, 0,
                        4186110)
                return
            }
            22 -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                gc.b.i(modifier.fillMaxWidth(1.0f)
                        .padding(vertical = 5.0f.dp), false, null, null, null, false, false, false, false, null, null, 0.0f, 0.0f,
                        setOf(endToStart), 0L, null, 0.0f, 0L, 0L, 0L, null, null, qv.b.r, qv.b.s, qv.b.u, composer, 12582918, 4096,
                        0, 4185982)
                return
            }
            else -> {
                if (((changed and 0x51) xor 0x10) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Reached by index 26 and by any unlisted index routed here. It passes both
                // directions with qv.b.c, qv.b.d and qv.b.f.
                gc.b.i(modifier.fillMaxWidth(1.0f)
                        .padding(vertical = 5.0f.dp), false, null, null, null, false, false, false, false, null, null, 0.0f, 0.0f,
                        setOf(startToEnd, endToStart), 0L, null, 0.0f, 0L, 0L, 0L, null, null, qv.b.c, qv.b.d, qv.b.f,
                        composer, 6, 4096, 0, 4186110)
                return
            }
        }
    }

    /**
     * Serves indexes 12, 16 and 21, with 25 handled by the else branch. The four branches differ
     * only in the Color literal and the qv.b content value. flags starts as changed, gains 4 when
     * g(shape) returns true or 2 otherwise (only if bits 1 to 3 were zero), and is then tested and
     * shifted into the last call argument.
     */
    fun renderBottomSheet(shape: j0_2, composer: y0.j_2, changed: Int) {
        val modifier = Modifier
        var flags = changed
        when (index) {
            12 -> {
                if ((flags and 0xe) == 0) {
                    flags = (if (!(composer as y0.z_2).g(shape)) 2 else 4) or flags
                }
                // The test passes when flags masked with 0x5b equals 0x12. For example, changed =
                // 0x10 with g(shape) false gives flags = 0x12, which passes. With g true, flags =
                // 0x14 masks to 0x10 and fails.
                if (((flags and 0x5b) xor 0x12) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The argument ((flags shl 3) and 0x70) or 0x186 moves bits 1 to 3 of flags up to
                // bits 4 to 6 and adds 0x186. For example, flags = 0x14 gives 0xA0 and 0x70 =
                // 0x20, and 0x20 or 0x186 = 0x1A6. flags = 0x12 gives 0x10, and the result is
                // 0x196.
                kotlinx.coroutines.e0_2.g(androidx.compose.foundation.layout.d_2.j(modifier.fillMaxSize(),
                        80.0f), shape, Color(4285039262L).value.toLong(), 0L, null, 0.0f, qv.b.j, composer,
                        ((flags shl 3) and 0x70) or 0x186, 56)
                return
            }
            16 -> {
                if ((flags and 0xe) == 0) {
                    flags = (if (!(composer as y0.z_2).g(shape)) 2 else 4) or flags
                }
                if (((flags and 0x5b) xor 0x12) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                kotlinx.coroutines.e0_2.g(androidx.compose.foundation.layout.d_2.j(modifier.fillMaxSize(),
                        80.0f), shape, Color(4289641784L).value.toLong(), 0L, null, 0.0f, qv.b.o, composer,
                        ((flags shl 3) and 0x70) or 0x186, 56)
                return
            }
            21 -> {
                if ((flags and 0xe) == 0) {
                    flags = (if (!(composer as y0.z_2).g(shape)) 2 else 4) or flags
                }
                if (((flags and 0x5b) xor 0x12) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                kotlinx.coroutines.e0_2.g(androidx.compose.foundation.layout.d_2.j(modifier.fillMaxSize(),
                        80.0f), shape, Color(4284056116L).value.toLong(), 0L, null, 0.0f, qv.b.t, composer,
                        ((flags shl 3) and 0x70) or 0x186, 56)
                return
            }
            else -> {
                if ((flags and 0xe) == 0) {
                    flags = (if (!(composer as y0.z_2).g(shape)) 2 else 4) or flags
                }
                if (((flags and 0x5b) xor 0x12) == 0) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                kotlinx.coroutines.e0_2.g(androidx.compose.foundation.layout.d_2.j(modifier.fillMaxSize(),
                        80.0f), shape, Color(4283453792L).value.toLong(), 0L, null, 0.0f, qv.b.e, composer,
                        ((flags shl 3) and 0x70) or 0x186, 56)
                return
            }
        }
    }

    /**
     * Each branch casts the arguments to the types its target expects, and a wrong type throws
     * ClassCastException before any rendering starts. p3 is read as a Number and converted with
     * toInt, so any numeric box is accepted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            1 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            2 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            3 -> {
                this.renderItem(p1 as j0.d_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            4 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            5 -> {
                this.renderItem(p1 as j0.d_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            6 -> {
                this.renderItem(p1 as j0.d_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            7 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            8 -> {
                // Index 8 is not a composable slot. It takes a RecyclerView, a Boolean and a child
                // View and returns a Boolean rather than Unit.
                val parent = p1 as RecyclerView
                val enabled = p2 as Boolean
                // The result is true only when enabled is true and RecyclerView.J(child) is even.
                // For example, 4 with true gives true, 3 with true gives false, and any value with
                // false gives false.
                val child = p3 as View
                // Applies only to children at even adapter positions.
                return RecyclerView.J(child) % 2 == 0 && enabled
            }
            9 -> {
                this.renderEmpty(p1 as i0.w_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            10 -> {
                this.renderEmpty(p1 as i0.w_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            11 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            12 -> {
                this.renderBottomSheet(p1 as j0_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            13 -> {
                this.renderItem(p1 as j0.d_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            14 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            15 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            16 -> {
                this.renderBottomSheet(p1 as j0_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            17 -> {
                this.renderItem(p1 as j0.d_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            18 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            19 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            20 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            21 -> {
                this.renderBottomSheet(p1 as j0_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            22 -> {
                this.renderItem(p1 as j0.d_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            23 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            24 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            25 -> {
                this.renderBottomSheet(p1 as j0_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            26 -> {
                this.renderItem(p1 as j0.d_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            27 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            28 -> {
                this.renderRow(p1 as r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                return Unit
            }
            else -> {
                // Reached by index 29 and any other index without a branch above. p1 must be an
                // rv.k_2 and p2 a Number, or the casts throw. The third argument is returned after
                // toInt, so 7.9 becomes 7.
                p1 as rv.k_2
                (p2 as Number).toInt()
                val value = (p3 as Number).toInt()
                return value
            }
        }
    }
}
