package app.animation
import y0.*

import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

object ColorAnimations {
    /** Spring spec used when the caller passes no animation spec. */
    @JvmField
    val defaultSpring: d0.b1_2 = kotlinx.coroutines.e0_2.d3(0.0f, 7, null)

    /** Animates a packed color value, remembering the converter per color space. */
    @JvmStatic
    fun animateColor(
        color: Long,
        animationSpec: d0.t1_2?,
        label: String?,
        composer: y0.j_2,
        changed: Int,
        defaults: Int,
    ): State<*> {
        val composerImpl = composer as y0.z_2
        composerImpl.l0(-451899108)
        // Bit 2 of defaults selects defaultSpring and bit 4 selects the "ColorAnimation" label,
        // replacing what the caller passed.
        val spec: d0.n_2? = if ((defaults and 2) != 0) defaultSpring else animationSpec
        val animationLabel = if ((defaults and 4) != 0) "ColorAnimation" else label
        val colorSpace = p1.q_2.f(color)
        composerImpl.l0(1157296644)
        val colorSpaceChanged = composerImpl.g(colorSpace)
        var converter = composerImpl.L()
        // The converter is rebuilt only when the colour space differs from the remembered one or
        // the slot holds Composer.Empty. It is then stored for later recompositions.
        if (colorSpaceChanged || converter === Composer.Empty) {
            converter = ColorConverters.colorSpaceConverter.invoke(p1.q_2.f(color)) as d0.u1_2
            composerImpl.x0(converter)
        }
        composerImpl.v(false)
        val typeConverter = converter as d0.u1_2
        val boxedColor = p1.q_2(color)
        // The caller's changed flags are shifted by 6 and masked so they line up with the
        // parameter positions of the animation call.
        val shiftedChanged = changed shl 6
        val state = d0.i_2.c(
            boxedColor,
            typeConverter,
            spec,
            null,
            animationLabel,
            null,
            composerImpl,
            shiftedChanged and 0x70000 or (changed and 0xe or 0x240 or (0xe000 and shiftedChanged)),
            8,
        )
        composerImpl.v(false)
        return state
    }
}
