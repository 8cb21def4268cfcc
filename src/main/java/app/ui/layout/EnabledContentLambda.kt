/*
 * Replays one call to t0.a7_2.a.a with stored arguments when invoked by the composer. It skips the
 * work when the changed bits and the composer allow it, and otherwise repacks the stored flag
 * ints.
 */
package app.ui.layout
import y0.*

import kotlin.jvm.internal.Lambda

class EnabledContentLambda(
    val intFlags: Int,
    val extraFlags: Int,
    val colors: h0.l_2,
    val shape: t0.u6_2,
    val enabled: Boolean,
    val focused: Boolean
) : Lambda<Unit>(2), Function2<y0.j_2, Int, Unit> {
    override operator fun invoke(composer: y0.j_2, changed: Int) {
        // changed masked with 0xb equal to 2, plus I() returning true, leads to e0 instead of the
        // call.
        if ((changed and 0xb) == 2 && (composer as y0.z_2).I()) {
            composer.e0()
        } else {
            // repacks the stored flag bits for the callee
            t0.a7_2.a.a(
                enabled, focused, colors, shape, null, 0f, 0f, composer,
                ((intFlags shr 9) and 0x380) or (((intFlags shr 6) and 0xe) or 0xc00000 or ((intFlags shr 15) and 0x70)) or ((extraFlags shl 6) and 0x1c00),
                112
            )
        }
    }
}
