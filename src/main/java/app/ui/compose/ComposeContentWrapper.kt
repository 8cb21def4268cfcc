/*
 * Packs many small composable and layout lambdas into one two-argument function object: kind picks
 * the body, while first, second and mask carry the captured values. invoke sends kinds 2 and 24 to
 * measure with a scope and constraints. It sends kind 16 to a step that updates rotating box
 * values from a float position, and every other kind to render with a composer and a changed-bits
 * int. Most render branches cast the two captured values and forward them, with the composer and a
 * flags value built from mask, to another composable. Kind 2 nests itself: measure wraps second in
 * a new kind-1 instance, whose render invokes it with a box scope.
 */
package app.ui.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda
import y0.*

import android.graphics.Color

import androidx.compose.ui.platform.AndroidComposeView

import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.api.product.JudgeMeReview
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.DropdownTheme
import com.dorravex.model.theme.loyalty.TransactionsCellTheme
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.vlayout.LoyaltyTier
import com.dorravex.model.vlayout.VReviewCards

import kotlin.math.floor

import app.ui.layout.o4_2
import app.ui.layout.q4_2
import app.ui.layout.MaterialTextCalls
import app.ui.layout.y7_2

import app.ui4.e3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Several composable lambdas merged into one class; [kind] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentWrapper(
    val first: Any?,
    val second: Any?,
    val mask: Int,
    val kind: Int
) : Lambda(2), Function2<Any?, Any?, Any?> {

    /**
     * Argument order is swapped: the leading parameter becomes second and the Modifier becomes
     * first. The call site decides which slot each value lands in.
     */
    constructor(second: Any?, first: Modifier, mask: Int, kind: Int) : this(first, second, mask, kind)

    /**
     * invoke reaches render for every kind except 2, 16 and 24. Any kind without its own branch,
     * including those three when render is called directly, runs the else branch.
     */
    fun render(composer: y0.j_2, changed: Int) {

        when (kind) {
            0 -> {
                // Kinds 0, 3, 4, 7, 12, 13 and 15 set the lowest bit of mask before passing it
                // through y.b.j1; for example, mask 6 becomes 7.
                androidx.compose.foundation.a_2.a(first as Modifier, second as Function1<*, *>, composer, y.b.j1(mask or 1))
            }

            1 -> {
                // When (changed and 0xb) equals 2 and I() is true, only e0() runs. For example,
                // changed 2 reaches the I() check, but changed 3 gives 3 and never does. Kinds 5,
                // 6, 8, 9, 10, 11, 25, 26 and 27 use the same guard.
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                (first as Function3).invoke(second as i0.y_2, composer, mask shr 6 and 0x70)
            }

            3 -> {
                kotlinx.coroutines.e0_2.C(first as Function0<*>, second as j0.d0_2, composer, y.b.j1(mask or 1))
            }

            4 -> {
                kotlinx.coroutines.e0_2.D(first as Function0<*>, second as k0.g0_2, composer, y.b.j1(mask or 1))
            }

            5 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                // The holder is stored in state.b before second is invoked, so the content
                // receives a state whose b already holds it. The flags are mask shl 3 and 0x70 or
                // 8; for example, mask 2 gives 16 or 8, which is 24.
                val state = first as l0.j0_2
                val composerImpl = composer as y0.z_2
                // l0 here opens a group that v(false) closes after the holder's c field is filled
                // from composerImpl.m.
                composerImpl.l0(15454635)
                val holder = g9.b.i1(arrayOf<Any>(), h1.i_2.d, null, w0.Y, composerImpl, 4) as h1.i_2
                holder.c = composerImpl.m(h1.n_2.a) as h1.k_2
                composerImpl.v(false)
                state.b.setValue(holder)
                (second as Function3).invoke(state, composer, mask shl 3 and 0x70 or 8)
            }

            6 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                val content = second as Function2<Any?, Any?, Any?>?
                val composerImpl = composer as y0.z_2
                // Each branch opens a group with its own key and closes it with v(false). A null
                // content draws q0.c_2.b with the Modifier instead.
                if (content == null) {
                    composerImpl.l0(1275643833)
                    q0.c_2.b(first as Modifier, composer, mask shr 3 and 0xe)
                    composerImpl.v(false)
                } else {
                    composerImpl.l0(1275643903)
                    // Content flags come from mask shr 6 and 0xe; for example, mask 0x1c0 (448)
                    // shifts to 7 and masks to 6.
                    content.invoke(composer, mask shr 6 and 0xe)
                    composerImpl.v(false)
                }
            }

            7 -> {
                q0.d_2.a(first as AnnotatedString, second as List<*>, composer, y.b.j1(mask or 1))
            }

            8 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                val dialogResult = first as y7_2
                val content = second as Function2<*, *, *>
                // The content is rewrapped in a new composableLambda built from t0.a_2(content,
                // mask, 7), and dialogResult.i is provided around it with flags 48.
                MaterialTextCalls.provideTextStyle(dialogResult.i, composableLambda(composer, 181426554, true, t0.a_2(content, mask, 7)), composer, 48)
            }

            // Only the b field of the q4_2 value reaches the Function3. Its flags are mask shr 9
            // and 0x70, so mask 0x2000 (8192) gives 16.
            9 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                (first as Function3).invoke((second as q4_2).b, composer, mask shr 9 and 0x70)
            }

            10 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                // A one-element array of o4_2.a.b(first) is passed to the same jg.a_2.n that kind
                // 13 uses, with flags mask shr 15 and 0x70 or 8.
                jg.a_2.n(arrayOf<y0.b2_2>(o4_2.a.b(first as t0.x1_2)), second as Function2<*, *, *>, composer, mask shr 15 and 0x70 or 8)
            }

            11 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                second!!
                throw NullPointerException()
            }

            12 -> {
                MaterialTextCalls.provideTextStyle(first as k2.a0_2, second as Function2<*, *, *>, composer, y.b.j1(mask or 1))
            }

            13 -> {
                val children = first as Array<y0.b2_2>
                // copyOf gives the callee a separate array, so the array held in first is not the
                // one passed on.
                jg.a_2.n(children.copyOf(), second as Function2<*, *, *>, composer, y.b.j1(mask or 1))
            }

            14 -> {
                (first as f1.b).d(second, composer, y.b.j1(mask) or 1)
            }

            15 -> {
                androidx.compose.ui.platform.n0_2.a(first as AndroidComposeView, second as Function2<*, *, *>, composer, y.b.j1(mask or 1))
            }

            17 -> {
                // first is read as the Modifier and second as the e3_2, the order in which the
                // secondary constructor stores them. The flags are mask or 1 without y.b.j1.
                gc.b.j(second as e3_2, first as Modifier, composer, mask or 1)
            }

            18 -> {
                // Kinds 18 to 23 use bare casts as statements, so first and second are smart-cast
                // for the call that follows, with flags mask or 1.
                first as LoyaltyTransactions
                second as TransactionsCellTheme
                ji.n0_2.n(first, second, composer, mask or 1)
            }

            19 -> {
                first as cq.g0_2
                second as TransactionsTheme
                ji.n0_2.o(first, second, composer, mask or 1)
            }

            20 -> {
                first as LoyaltyTier
                second as Function1<*, *>
                y.c_2.n(first, second, composer, mask or 1)
            }

            21 -> {
                first as ProductState
                second as Function3
                kotlin.jvm.internal.p_2.S(first, second, composer, mask or 1)
            }

            22 -> {
                first as VReviewCards
                second as JudgeMeReview
                kotlin.jvm.internal.p_2.P0(first, second, composer, mask or 1)
            }

            23 -> {
                first as ModuleConfig
                second as JudgeMeResponse
                kotlin.jvm.internal.p_2.x0(first, second, composer, mask or 1)
            }

            25 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                val colors = qc.a_2.m1(composer)
                // color may be null, and that case falls to Color.BLACK below, alongside the
                // caught exceptions.
                val badgeColor = (first as rn.p0_2).d().badgeColor.color

                // Transparent values stay 0, a bare "000000" gets a '#' prefix, unparsable or missing values become black
                val badgeColorVal = if (badgeColor != null) {
                    // Color.parseColor throws IllegalArgumentException for strings it cannot
                    // parse. Both caught exceptions give black, the same result as a missing
                    // value.
                    try {
                        when (badgeColor) {
                            "clear", "#00FFFFFF" -> 0
                            "000000" -> Color.parseColor("#$badgeColor")
                            else -> Color.parseColor(badgeColor)
                        }
                    } catch (e: IllegalArgumentException) {
                        Color.BLACK
                    } catch (e: IndexOutOfBoundsException) {
                        Color.BLACK
                    }
                } else {
                    Color.BLACK
                }

                // The ARGB int is wrapped in a Compose Color, whose packed value becomes a Long
                // for t0.j0_2.a along with colors and 8190. A value of 0 has zero alpha, so the
                // badge is transparent. Flags are mask shl 3 and 0x1c00; for example, mask 0x100
                // gives 0x800.
                kotlinx.coroutines.e0_2.x(
                    t0.j0_2.a(colors, androidx.compose.ui.graphics.Color(badgeColorVal).value.toLong(), 8190), null, null,
                    second as Function2<*, *, *>, composer, mask shl 3 and 0x1c00, 6
                )
            }

            26 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                val firstState = first as y0.m1_2
                val secondState = second as y0.m1_2
                val composerImpl = composer as y0.z_2
                composerImpl.l0(511388516)
                val statesChanged = composerImpl.g(firstState) or composerImpl.g(secondState)
                // L() reads the cached click action. A new one from mq.m_2 is built and stored
                // with x0 only when g reports a change for either state or the slot still holds
                // Composer.Empty.
                var onClick = composerImpl.L()
                if (statesChanged || onClick === Composer.Empty) {
                    onClick = mq.m_2(firstState, secondState, 1)
                    composerImpl.x0(onClick)
                }
                composerImpl.v(false)
                kotlinx.coroutines.e0_2.f(
                    onClick as Function0<*>, null, false, null, null, null, null, null, null,
                    ss.b0_2.a, composerImpl, 805306368, 510
                )
            }

            27 -> {
                if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
                    composer.e0()
                    return
                }
                val text = first as String
                // A null theme passes a null label; text is passed either way.
                val dropdownTheme = second as DropdownTheme?
                jg.a_2.x0(
                    null, null, 0, 0, text, dropdownTheme?.label, null, null, null, null,
                    false, 0, null, false, null,
                    composer, mask shr 6 and 0xe000 or 0x40000, 6, 31695
                )
            }

            28 -> {
                ii.n_2.z(first as NavigationBarTheme, second as ns.u_2, composer, mask or 1)
            }

            else -> {
                // jg.a_2.u takes a zw.m_2 and a list, with flags mask or 1.
                jg.a_2.u(first as zw.m_2, second as List<*>, composer, mask or 1)
            }
        }
    }


    /**
     * For kind 2, the box scope is built from scope and constraints before subcomposing, because
     * the kind-1 wrapper created next captures it. The measure policy held in first then measures
     * the resulting measurables.
     */
    fun measure(scope: c2.j1_2, constraints: Long): c2.m0_2 {

        when (kind) {
            2 -> {
                val boxScope = i0.y_2(scope, constraints)
                val measurables = scope.k(Unit, composableLambdaInstance(-1945019079, true, ComposeContentWrapper(second as Function3, boxScope, mask, 1)))
                return (first as c2.l0_2).e(scope, measurables, constraints)
            }
            else -> {
                // Measure the reference view without constraints to get its width, then lay out the content with it
                val width = scope.D((scope.k("viewToMeasure", first as Function2<*, *, *>).get(0) as c2.k0_2).q(jg.a_2.p(0, 0, 15)).a)
                val placeable = (scope.k("content", composableLambdaInstance(247522231, true, hq.j_2(second as Function3, width, mask)))
                    .get(0) as c2.k0_2).q(constraints)
                // The layout takes the content placeable's a and b_2 as its size, and i0.n_2(14,
                // placeable) places it.
                return c0.a_2.l(scope, placeable.a, placeable.b_2, i0.n_2(14, placeable))
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            2, 24 -> return measure(p1 as c2.j1_2, (p2 as x2.a_2).a)
            16 -> {
                // The position splits into a whole index and a fraction. For example, 2.75 gives
                // index 2 and p(0.75), and -0.25 gives index -1 and p(0.75). The atom at loop
                // position i receives ow.x_2.w(i - g + mask * index, values).
                val position = (p1 as Number).toFloat()
                val index = floor(position).toInt()
                val rotoBoxes = this.first as bd.u_2
                val values = this.second as IntArray
                var roatoAngleIndex = 0
                for (rotoBoxAtom in rotoBoxes.f) {
                    rotoBoxAtom.a.setValue(ow.x_2.w(roatoAngleIndex - rotoBoxes.g + mask * index, values))
                    roatoAngleIndex++
                }
                rotoBoxes.p(position - index)
                return Unit
            }
            else -> {
                render(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }

}
