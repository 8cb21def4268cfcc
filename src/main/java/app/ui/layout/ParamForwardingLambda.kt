/*
 * Captures four values and, when invoked, forwards them with the given composer to t0.r3_2.b,
 * passing changedBits with its lowest bit set through y.b.j1.
 */
package app.ui.layout

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ParamForwardingLambda(
    @JvmField val colorValue: Long,
    @JvmField val action: Function0<Unit>,
    @JvmField val enabled: Boolean,
    @JvmField val changedBits: Int,
) : Lambda<Unit>(2), Function2<y0.j_2, Int, Unit> {

    override fun invoke(composer: y0.j_2, changed: Int): Unit {
        t0.r3_2.b(colorValue, action, enabled, composer, y.b.j1(changedBits or 1))
    }
}
