/*
 * Runs as a three-argument lambda that receives the inner text field and lays a decoration around
 * it. First it works out which arguments changed. It returns early when the composer allows
 * skipping. Otherwise it builds a decoration lambda from the stored settings and calls t0.a7_2.a.b
 * with the packed flags.
 */
package app.ui.layout
import y0.*

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.internal.composableLambda

class TextFieldLambda2(
    val source: q2.d0_2,
    val enabled: Boolean,
    val readOnly: Boolean,
    val visualTransformation: q2.l0_2,
    val interactionSource: h0.m_2,
    val singleLine: Boolean,
    val leadingIcon: Function2<*, *, *>,
    val trailingIcon: Function2<*, *, *>,
    val placeholder: Function2<*, *, *>,
    val label: Function2<*, *, *>,
    colors: t0.c1_2,
    val extraFlags: Int,
    val intFlags: Int,
    val textStyle: p1.j0_2
) : Lambda<Unit>(3), Function3<Function2<y0.j_2, Int, Unit>, y0.j_2, Int, Unit> {
    /**
     * The constructor's colors parameter is stored in a field typed t0.u6_2.
     */
    val colors: t0.u6_2 = colors

    override operator fun invoke(innerTextField: Function2<y0.j_2, Int, Unit>, composer: y0.j_2, changed: Int) {
        var dirty = changed
        // When the low bits of changed are zero, dirty gets 4 if i() reports innerTextField as
        // changed, and 2 otherwise.
        if ((changed and 14) == 0) {
            dirty = changed or if ((composer as y0.z_2).i(innerTextField)) 4 else 2
        }
        // A masked result of exactly 18 means skipping is possible, and I() must also agree.
        if ((dirty and 0x5b) == 18 && (composer as y0.z_2).I()) {
            composer.e0()
            return
        }

        val text = source.a.a
        // The fixed key and the true flag go to composableLambda along with a t0.w3_2 that
        // captures the decoration settings.
        val decoration = composableLambda(composer, -753611134, true, t0.w3_2(enabled, singleLine, interactionSource, colors, textStyle, extraFlags, intFlags))
        // Reused by three masks below. For the dirty part, dirty = 4 contributes (4 shl 3) and 112
        // = 32.
        val shiftedFlags = extraFlags shl 3
        // repacks the stored flag bits for the callee
        t0.a7_2.a.b(text, innerTextField, enabled, readOnly, visualTransformation, interactionSource, singleLine, leadingIcon, trailingIcon, placeholder, label, colors, null, decoration, composer, dirty shl 3 and 112 or (extraFlags shr 3 and 896) or (intFlags shr 3 and 7168) or (intFlags shl 9 and 57344) or (intFlags shr 6 and 458752) or (intFlags shl 18 and 3670016) or (shiftedFlags and 29360128) or (shiftedFlags and 234881024) or (0x70000000 and shiftedFlags), (extraFlags shr 27 and 14) or 27648 or (intFlags shr 24 and 112), 4096)
    }
}
