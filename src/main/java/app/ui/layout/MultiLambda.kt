/*
 * Implements many unrelated three-argument callbacks in one class. Each shared instance fixes a
 * kind code, and invoke dispatches on it, casting the untyped arguments to the types that branch
 * needs. Kinds 1–6 return a d0.c0_2 built with durations picked from a check on the first
 * argument, 7–13 act on a y0.z2_2, 14–17 update and return an f3.b, 0 picks a Modifier, and 18–29
 * emit top bar pieces, empty content, padded screen content or fixed-height spacers. The helper
 * methods switch on kind again, so calling one directly with a kind outside its range falls into
 * its else branch.
 */
package app.ui.layout
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import y0.*

import kotlin.jvm.functions.Function3 as TriFunction
import app.product.ui.AppUtils
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Shared three-argument lambda; [kind] selects which body runs.
 */
class MultiLambda(
    @JvmField val kind: Int,
) : Lambda<Any?>(3), TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Each constant holds a distinct kind from 0 to 29. For example, ITEM_SPACER_24 is kind 26,
     * which renderItem maps to a 24 dp height.
     */
    companion object {
        @JvmField val COMPOSED_MODIFIER = MultiLambda(0)
        @JvmField val BOOLEAN_FLOAT_SPEC = MultiLambda(1)
        @JvmField val BOOLEAN_DELAYED_FLOAT_SPEC = MultiLambda(2)
        @JvmField val COLOR_SPEC = MultiLambda(3)
        @JvmField val FLOAT_SPEC = MultiLambda(4)
        @JvmField val SECOND_COLOR_SPEC = MultiLambda(5)
        @JvmField val FOCUS_FLOAT_SPEC = MultiLambda(6)
        @JvmField val APPLIER_SLOTS_CHANGE = MultiLambda(7)
        @JvmField val NODE_CALLBACK_CHANGE = MultiLambda(8)
        @JvmField val SLOTS_CHANGE = MultiLambda(9)
        @JvmField val REMEMBER_CHANGE = MultiLambda(10)
        @JvmField val RESET_SLOTS_CHANGE = MultiLambda(11)
        @JvmField val SLOTS_UPDATE_CHANGE = MultiLambda(12)
        @JvmField val SLOTS_INDEX_CHANGE = MultiLambda(13)
        @JvmField val LEFT_TO_LEFT = MultiLambda(14)
        @JvmField val LEFT_TO_RIGHT = MultiLambda(15)
        @JvmField val RIGHT_TO_LEFT = MultiLambda(16)
        @JvmField val RIGHT_TO_RIGHT = MultiLambda(17)
        @JvmField val EMPTY_TOP_BAR_CONTENT = MultiLambda(18)
        @JvmField val EMPTY_TOP_BAR_ACTIONS = MultiLambda(19)
        @JvmField val NEW_TOP_BAR_SPACER = MultiLambda(20)
        @JvmField val OLD_TOP_BAR_SPACER = MultiLambda(21)
        @JvmField val EMPTY_COLUMN_CONTENT = MultiLambda(22)
        @JvmField val PADDED_CONTENT = MultiLambda(23)
        @JvmField val ITEM_SPACER_52 = MultiLambda(24)
        @JvmField val ITEM_SPACER_16 = MultiLambda(25)
        @JvmField val ITEM_SPACER_24 = MultiLambda(26)
        @JvmField val SECOND_ITEM_SPACER_16 = MultiLambda(27)
        @JvmField val ITEM_SPACER_40 = MultiLambda(28)
        @JvmField val SECOND_ITEM_SPACER_40 = MultiLambda(29)
    }

    /**
     * Every branch casts its arguments with as, so an argument of the wrong type throws
     * ClassCastException and does not fall through to another branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier: Modifier = Modifier
        // The result type depends on the group: a Modifier for 0, a d0.c0_2 for 1–6, the updated
        // f3.b for 14–17, and Unit for the rest.
        return when (kind) {
            0 -> {
                // picks a wrapping modifier when the composition local flag is set
                val base = p1 as Modifier
                val composer = p2 as y0.z_2
                // The call to l0 with this branch's own key is paired with v(false) before the
                // result is returned, the same bracketing that every createAnimationSpec branch
                // keeps.
                composer.l0(1964721376)
                y0.a0_2.a
                // The value from m is cast to Boolean, so a non-Boolean throws instead of falling
                // back to the plain Modifier.
                val result = if (composer.m(t0.o2_2.a) as Boolean) t0.x2_2(t0.o2_2.b) else modifier
                composer.v(false)
                result
            }

            1,
            2,
            3,
            4,
            5,
            6 -> {
                val enterExpand = p1 as d0.l1_2
                val component = p2 as y0.j_2
                createAnimationSpec(enterExpand, component)
            }

            7,
            8,
            9,
            10,
            11,
            12,
            13 -> {
                // applyToSlots returns nothing, so Unit is returned explicitly to satisfy Any?.
                applyToSlots(p1 as y0.d_2, p2 as y0.z2_2, p3 as y0.e0_2)
                Unit
            }

            14,
            15,
            16,
            17 -> {
                // The same f3.b that came in is returned after it is changed in place.
                applyConstraint(p1 as f3.b, p2, p3 as x2.m_2)
            }

            18,
            19,
            20,
            21 -> {
                // p3 goes through Number before toInt, so any boxed numeric type is accepted.
                renderTopBar(p1 as i0.r1_2, p2 as y0.j_2, (p3 as Number).toInt())
                Unit
            }

            22 -> {
                // empty content, only skips when nothing changed
                val _padding = p1 as i0.w_2
                val c = p2 as y0.j_2
                val changed = (p3 as Number).toInt()
                // Neither outcome emits content here. For changed = 0x10, masking with 0x51 gives
                // 0x10, so e0 runs if I() is true. For changed = 0x11 the mask gives 0x11 and
                // nothing is called.
                if (changed and 0x0051 == 0x0010) {
                    val composer = c as y0.z_2
                    if (composer.I()) {
                        composer.e0()
                    }
                }
                Unit
            }

            23 -> {
                // wrap screen content with padding (padding, composer, changed)
                val padding = p1 as i0.j1_2
                val c = p2 as y0.j_2
                val changed = (p3 as Number).toInt()
                // When bits 0x0E are clear, 4 or 2 is OR-ed in, depending on g(padding). For
                // changed = 0x10 with g false, finalBits = 0x12, masking with 0x5B keeps 0x12, and
                // the content is skipped if I() holds. For changed = 0 with g true, finalBits = 4,
                // and the content is emitted.
                val finalBits = if (changed and 0x000E == 0) {
                    changed or (if ((c as y0.z_2).g(padding)) 0x0004 else 0x0002)
                } else {
                    changed
                }
                if (finalBits and 0x005B != 0x0012 || !(c as y0.z_2).I()) {
                    // The padding is applied to a fresh Modifier, not to any incoming one.
                    val withPadding = padding.let { modifier.padding(it) }
                    AppUtils.ScreenContent(withPadding, c, 0)
                } else {
                    (c as y0.z_2).e0()
                }
                Unit
            }

            else -> {
                renderItem(p1 as j0.d_2, p2 as y0.j_2, (p3 as Number).toInt())
                Unit
            }
        }
    }

    /**
     * Only kinds 1–6 reach this through invoke. Kinds 3, 4 and 5 pass identical arguments to s3
     * and differ only in the l0 key.
     */
    fun createAnimationSpec(
        enterExpand: d0.l1_2,
        scope: y0.j_2
    ): d0.c0_2 = when (kind) {
        1 -> {
            val composer = scope as y0.z_2
            composer.l0(-2065494304)
            y0.a0_2.a
            // For kind 1, a(false, true) selects 30 as the first s3 argument, and 75 otherwise.
            val newTrue = enterExpand.a(false, true)
            val dynamicSpec = if (newTrue) {
                kotlinx.coroutines.e0_2.s3(30, 0, null, 6)
            } else {
                kotlinx.coroutines.e0_2.s3(75, 0, null, 6)
            }
            composer.v(false)
            dynamicSpec
        }

        2 -> {
            val composer = scope as y0.z_2
            composer.l0(-800950068)
            y0.a0_2.a
            val newTrue = enterExpand.a(false, true)
            val dynamicSpec = if (newTrue) {
                // For kind 2, a true result uses 120 with d0.b0_2.b; otherwise the call becomes
                // s3(1, 74, null, 4).
                kotlinx.coroutines.e0_2.s3(120, 0, d0.b0_2.b, 2)
            } else {
                kotlinx.coroutines.e0_2.s3(1, 74, null, 4)
            }
            composer.v(false)
            dynamicSpec
        }

        3 -> {
            val composer = scope as y0.z_2
            composer.l0(-32667848)
            y0.a0_2.a
            val dynamicSpec = kotlinx.coroutines.e0_2.s3(150, 0, null, 6)
            composer.v(false)
            dynamicSpec
        }

        4 -> {
            val composer = scope as y0.z_2
            composer.l0(-611722692)
            y0.a0_2.a
            val dynamicSpec = kotlinx.coroutines.e0_2.s3(150, 0, null, 6)
            composer.v(false)
            dynamicSpec
        }

        5 -> {
            val composer = scope as y0.z_2
            composer.l0(-130058045)
            y0.a0_2.a
            val dynamicSpec = kotlinx.coroutines.e0_2.s3(150, 0, null, 6)
            composer.v(false)
            dynamicSpec
        }

        else -> {
            val composer = scope as y0.z_2
            composer.l0(-1079955085)
            y0.a0_2.a
            val first = t0.l2_2.Focused
            val second = t0.l2_2.UnfocusedEmpty
            // There are three outcomes. a(Focused, UnfocusedEmpty) gives s3(67, 0, c). Either
            // a(UnfocusedEmpty, Focused) or a(UnfocusedNotEmpty, UnfocusedEmpty) gives r3(83, 67,
            // c). Any other pair gives d3(0.0f, 7, null).
            val newTrue = enterExpand.a(first, second)
            val dynamicSpec: d0.c0_2 = if (newTrue) {
                kotlinx.coroutines.e0_2.s3(67, 0, d0.b0_2.c, 2)
            } else {
                val newTrue = enterExpand.a(
                    t0.l2_2.UnfocusedEmpty,
                    t0.l2_2.Focused
                )
                if (newTrue || enterExpand.a(
                        t0.l2_2.UnfocusedNotEmpty,
                        t0.l2_2.UnfocusedEmpty
                    )
                ) {
                    kotlinx.coroutines.e0_2.r3(83, 67, d0.b0_2.c)
                } else {
                    kotlinx.coroutines.e0_2.d3(0.0f, 7, null)
                }
            }
            composer.v(false)
            dynamicSpec
        }
    }

    fun applyToSlots(applier: y0.d_2, slots: y0.z2_2, rememberManager: y0.e0_2) {
        when (kind) {
            7 -> {
                // K runs before slots.i(), so i acts on the slots after K has used them.
                y0.z_2.K(slots, applier, 0)
                slots.i()
            }

            8 -> {
                // The result of applier.c() must be a y0.h_2, or the cast throws.
                val node = applier.c() as y0.h_2
                node.d()
            }

            9 -> {
                slots.i()
            }

            10 -> {
                y0.a0_2.e(slots, rememberManager)
            }

            11 -> {
                // reset the writer position, not allowed while inserting
                if (slots.m != 0) {
                    y0.a0_2.c("Cannot reset when inserting")
                    throw KotlinNothingValueException()
                }
                slots.A()
                slots.r = 0
                // g is derived from the array length. With b.size 50 and f 3, g becomes 50 / 5 - 3
                // = 7.
                slots.g = slots.b.size / 5 - slots.f
                slots.h = 0
                slots.i = 0
                slots.n = 0
            }

            12 -> {
                slots.G()
            }

            else -> {
                // This covers kind 13 and any kind with no branch above.
                slots.k(0)
            }
        }
    }

    fun renderTopBar(scope: i0.r1_2, c: y0.j_2, changed: Int) {
        val modifier = Modifier
        when (kind) {
            18,
            19 -> {
                // Kinds 18 and 19 never emit content; at most e0 is called.
                if (changed and 0x0051 == 0x0010) {
                    val composer = c as y0.z_2
                    if (composer.I()) {
                        composer.e0()
                    }
                }
            }

            else -> {
                // Content is emitted unless the masked bits equal 0x10 and I() is true. For
                // changed = 0, a 24 dp box is emitted.
                if (changed and 0x0051 != 0x0010 || !(c as y0.z_2).I()) {
                    val padded = modifier.size(24.dp)
                    androidx.compose.foundation.layout.a_2.d(padded, c, 6)
                } else {
                    (c as y0.z_2).e0()
                }
            }
        }
    }

    fun renderItem(scope: j0.d_2, c: y0.j_2, changed: Int) {
        // Kinds 25 and 27 both give 16, and kinds 28 and 29 both give 40. For example, kind 24
        // yields a 52 dp height.
        val spacingDp = when (kind) {
            24 -> 52
            25 -> 16
            26 -> 24
            27 -> 16
            28 -> 40
            else -> 40
        }
        if (changed and 0x0051 != 0x0010 || !(c as y0.z_2).I()) {
            val modifier = Modifier
            val spaced = modifier.height(spacingDp.dp)
            androidx.compose.foundation.layout.a_2.d(spaced, c, 6)
        } else {
            (c as y0.z_2).e0()
        }
    }

    /**
     * Kinds 14 and 15 call l, while 16 and 17 call o. Each kind then records its code 1–4 in N and
     * stores b in its own field (r, s, t or u), so the other fields keep their values.
     */
    fun applyConstraint(a: f3.b, b: Any?, direction: x2.m_2): f3.b {
        when (kind) {
            14 -> {
                k8.a_2.l(a, direction)
                a.N = 1
                a.r = b
            }

            15 -> {
                k8.a_2.l(a, direction)
                a.N = 2
                a.s = b
            }

            16 -> {
                k8.a_2.o(a, direction)
                a.N = 3
                a.t = b
            }

            else -> {
                k8.a_2.o(a, direction)
                a.N = 4
                a.u = b
            }
        }
        return a
    }
}
