/*
 * A layout modifier that measures its child with the incoming constraints and then reports a size
 * at least as large as a stored minimum. The intrinsic size queries and the modifier chaining
 * methods are handed to shared helpers with this instance.
 */
package app.ui.layout

import androidx.compose.ui.Modifier
import c2.a1_2
import c2.k0_2
import c2.m0_2
import c2.o0_2
import c2.p_2
import c2.q_2
import c2.z_2
import kotlin.math.max

class FixedSizeModifier(val size: Long) : z_2 {
    override fun o0_2.a(measurable: k0_2, constraints: Long): m0_2 {
        val placeable: a1_2 = measurable.q(constraints)
        val placeableWidth = placeable.a
        val minSize = size
        // max enlarges the reported size but never shrinks it. A placeable 40 wide with a minimum
        // of 48 reports 48, and one 60 wide reports 60.
        val width = max(placeableWidth, V(x2.i_2.b(minSize)))
        val height = max(placeable.b_2, V(x2.i_2.a(minSize)))
        // The placement lambda gets both the chosen size and the placeable.
        return c0.a_2.l(this, width, height, i0.t0_2(width, placeable, height))
    }

    /**
     * Equality depends only on size, so two instances with the same packed value compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? FixedSizeModifier ?: return false
        return size == that.size
    }

    override fun hashCode(): Int {
        // Folds the 64-bit size into 32 bits by xoring its high and low halves.
        return (size xor (size ushr 32)).toInt()
    }

    /**
     * Folding visits just this one element.
     */
    override fun j(initial: Any?, operation: Function2<Any?, Any?, Any?>): Any? {
        return operation.invoke(initial, this)
    }

    override fun c(scope: q_2, measurable: p_2, dimension: Int): Int {
        return c0.a_2.d(this, scope, measurable, dimension)
    }

    override fun e(scope: q_2, measurable: p_2, dimension: Int): Int {
        return c0.a_2.j(this, scope, measurable, dimension)
    }

    override fun g(scope: q_2, measurable: p_2, dimension: Int): Int {
        return c0.a_2.f(this, scope, measurable, dimension)
    }

    override fun i(scope: q_2, measurable: p_2, dimension: Int): Int {
        return c0.a_2.h(this, scope, measurable, dimension)
    }

    override fun m(function: Function1<*, *>): Boolean {
        return h3.g_2.a(this, function)
    }

    override fun o(other: Modifier): Modifier {
        return h3.g_2.g(this, other)
    }
}
