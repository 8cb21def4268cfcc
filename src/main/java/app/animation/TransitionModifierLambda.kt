/*
 * Builds an animated Modifier for a transition while composing: kind 0 adds a shrink/expand holder
 * and any other kind adds a slide holder. Both paths remember a Boolean flag keyed on
 * transitionState. While that flag is false, the incoming modifier is returned unchanged. When it
 * is true, labelled values from O0 are combined with fromState and toState into a remembered
 * holder that is chained onto the modifier. Every l0 and i0 call is matched by a v(false) on each
 * path, and the last one pairs with the first l0.
 */
package app.animation
import androidx.compose.ui.Modifier
import y0.*

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class TransitionModifierLambda(
    val transitionState: d0.q1_2<c0.q_2>,
    fromState: y0.m1_2<*>,
    toState: y0.m1_2<*>,
    val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    val fromState: y0.q3_2<*> = fromState
    val toState: y0.q3_2<*> = toState
    val label: String = "Built-in"

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both kinds cast the arguments the same way, and p3 is converted but then discarded.
        return if (kind == 0) {
            val modifier = p1 as Modifier
            val composer = p2 as y0.j_2
            (p3 as Number).toInt()
            composeTransition(modifier, composer)
        } else {
            val modifier = p1 as Modifier
            val composer = p2 as y0.j_2
            (p3 as Number).toInt()
            composeTransition(modifier, composer)
        }
    }

    fun composeTransition(modifier: Modifier, composer: y0.j_2): Modifier {
        val emptySlot = Composer.Empty
        return if (kind == 0) {
            val composerImpl = composer as y0.z_2
            composerImpl.l0(-140634085)
            composerImpl.l0(1157296644)
            val changed = composerImpl.g(transitionState)
            var o: Any? = composerImpl.L()
            // The flag is recreated as false whenever g reports a transitionState change or the
            // slot equals Composer.Empty; otherwise the value L returned is used as is.
            if (changed || o == emptySlot) {
                o = kotlin.jvm.internal.p_2.k2(false)
                composerImpl.x0(o)
            }
            composerImpl.v(false)
            val mutableState = o as y0.m1_2<Boolean>
            // The flag drops to false only when b() equals d() and e() is false, so a flag already
            // true stays true after both values turn null.
            if (transitionState.b() == transitionState.d() && !transitionState.e()) {
                mutableState.value = false
            } else if (fromState.value != null || toState.value != null) {
                mutableState.value = true
            }
            var componentHolder = modifier
            if (mutableState.value) {
                // The first check prefers fromState's a and falls back to toState's, other cases
                // reverse that order, and the result is null if neither state holds a value.
                val enteringAlignment: k1.c_2? = if (transitionState.c().a(c0.q_2.PreEnter, c0.q_2.Visible)) {
                    (fromState.value as c0.o_2?)?.a
                        ?: (toState.value as c0.o_2?)?.a
                } else {
                    (toState.value as c0.o_2?)?.a
                        ?: (fromState.value as c0.o_2?)?.a
                }
                val curve = kotlin.jvm.internal.p_2.v2(enteringAlignment, composerImpl)
                composerImpl.l0(-492369756)
                o = composerImpl.L()
                // The label, "Built-in shrink/expand", is created only when the slot is empty and
                // is not rebuilt when transitionState changes.
                if (o == emptySlot) {
                    o = "$label shrink/expand"
                    composerImpl.x0(o)
                }
                composerImpl.v(false)
                val originalInterruption = kotlinx.coroutines.e0_2.O0(
                    transitionState,
                    d0.w1_2.h,
                    o as String,
                    composerImpl
                )

                // This i0 call is matched by the v(false) after the second O0 call.
                composerImpl.i0(-1553213689, transitionState.b() == transitionState.d())

                composerImpl.l0(-492369756)
                o = composerImpl.L()
                if (o == emptySlot) {
                    o = "$label InterruptionHandlingOffset"
                    composerImpl.x0(o)
                }
                composerImpl.v(false)
                val interruptionFactor = kotlinx.coroutines.e0_2.O0(
                    transitionState,
                    d0.w1_2.g,
                    o as String,
                    composerImpl
                )

                composerImpl.v(false)

                composerImpl.l0(1157296644)
                val changedState = composerImpl.g(transitionState)
                o = composerImpl.L()
                // The holder is rebuilt only on a transitionState change or an empty slot, so
                // otherwise it keeps its h field across calls.
                if (changedState || o == emptySlot) {
                    o = c0.c0_2(
                        originalInterruption,
                        interruptionFactor,
                        fromState,
                        toState,
                        curve
                    )
                    composerImpl.x0(o)
                }
                composerImpl.v(false)
                val holder = o as c0.c0_2
                // h is cleared when b() equals d(); otherwise it is set once while null, from
                // curve.value or from rm.b.i when that value is null, and then kept until b() and
                // d() match again.
                if (transitionState.b() == transitionState.d()) {
                    holder.h = null
                } else if (holder.h == null) {
                    holder.h = (curve.value as k1.c_2?) ?: rm.b.i
                }
                // clip to bounds unless one of the size changes opts out of clipping
                val keepsUnclipped = (fromState.value as c0.o_2?)?.d == false ||
                    (toState.value as c0.o_2?)?.d == false
                val baseModifier = Modifier
                val animModifier = if (keepsUnclipped) {
                    baseModifier
                } else {
                    androidx.compose.ui.draw.a_2.c(baseModifier)
                }
                // animModifier and then holder are chained onto the incoming modifier through o.
                componentHolder = modifier.o(animModifier).o(holder)
                composerImpl.v(false)
                componentHolder
            } else {
                composerImpl.v(false)
                componentHolder
            }
        } else {
            val composerImpl = composer as y0.z_2
            composerImpl.l0(158379472)
            composerImpl.l0(1157296644)
            val changed = composerImpl.g(transitionState)
            var o: Any? = composerImpl.L()
            if (changed || o == emptySlot) {
                o = kotlin.jvm.internal.p_2.k2(false)
                composerImpl.x0(o)
            }
            composerImpl.v(false)
            val mutableState = o as y0.m1_2<Boolean>
            if (transitionState.b() == transitionState.d() && !transitionState.e()) {
                mutableState.value = false
            } else if (fromState.value != null || toState.value != null) {
                mutableState.value = true
            }
            var componentHolder = modifier
            // Unlike kind 0, this path fetches one O0 value with d0.w1_2.g under the label
            // "Built-in slide" and sets neither clipping nor h.
            if (mutableState.value) {
                composerImpl.l0(-492369756)
                o = composerImpl.L()
                if (o == emptySlot) {
                    o = "$label slide"
                    composerImpl.x0(o)
                }
                composerImpl.v(false)
                val factorHolder = kotlinx.coroutines.e0_2.O0(
                    transitionState,
                    d0.w1_2.g,
                    o as String,
                    composerImpl
                )

                composerImpl.l0(1157296644)
                val changed24 = composerImpl.g(transitionState)
                o = composerImpl.L()
                if (changed24 || o == emptySlot) {
                    o = c0.l0_2(factorHolder, fromState, toState)
                    composerImpl.x0(o)
                }
                composerImpl.v(false)
                componentHolder = modifier.o(o as c0.l0_2)
                composerImpl.v(false)
                componentHolder
            } else {
                composerImpl.v(false)
                componentHolder
            }
        }
    }
}
