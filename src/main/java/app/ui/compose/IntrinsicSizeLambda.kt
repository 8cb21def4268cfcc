/*
 * Packs thirty function values into one class, chosen by an integer kind fixed at construction,
 * with each companion field holding one preset instance. invoke casts its two untyped arguments
 * according to kind, then either forwards to a helper or builds a result itself. Kinds 2–17 return
 * an intrinsic size and 24–28 run composable content and return Unit. The remaining kinds read or
 * build one value from the second argument. Arguments of the wrong type make the casts throw.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection

class IntrinsicSizeLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Instances hold nothing but kind, so these shared presets can be reused; kinds 0 through 29
     * each have exactly one field.
     */
    companion object {
        @JvmField val saverForState = IntrinsicSizeLambda(0)
        @JvmField val saverForSelector = IntrinsicSizeLambda(1)
        @JvmField val intrinsicSize2 = IntrinsicSizeLambda(2)
        @JvmField val intrinsicSize3 = IntrinsicSizeLambda(3)
        @JvmField val intrinsicSize4 = IntrinsicSizeLambda(4)
        @JvmField val intrinsicSize5 = IntrinsicSizeLambda(5)
        @JvmField val intrinsicSize6 = IntrinsicSizeLambda(6)
        @JvmField val intrinsicSize7 = IntrinsicSizeLambda(7)
        @JvmField val intrinsicSize8 = IntrinsicSizeLambda(8)
        @JvmField val intrinsicSize9 = IntrinsicSizeLambda(9)
        @JvmField val intrinsicSize10 = IntrinsicSizeLambda(10)
        @JvmField val intrinsicSize11 = IntrinsicSizeLambda(11)
        @JvmField val intrinsicSize12 = IntrinsicSizeLambda(12)
        @JvmField val intrinsicSize13 = IntrinsicSizeLambda(13)
        @JvmField val intrinsicSize14 = IntrinsicSizeLambda(14)
        @JvmField val intrinsicSize15 = IntrinsicSizeLambda(15)
        @JvmField val intrinsicSize16 = IntrinsicSizeLambda(16)
        @JvmField val intrinsicSize17 = IntrinsicSizeLambda(17)
        @JvmField val listPositionSaver = IntrinsicSizeLambda(18)
        @JvmField val EMPTY_LIST = IntrinsicSizeLambda(19)
        @JvmField val gridPositionSaver = IntrinsicSizeLambda(20)
        @JvmField val mapSaver = IntrinsicSizeLambda(21)
        @JvmField val defaultBanner = IntrinsicSizeLambda(22)
        @JvmField val defaultLocation = IntrinsicSizeLambda(23)
        @JvmField val emptyContent24 = IntrinsicSizeLambda(24)
        @JvmField val emptyContent25 = IntrinsicSizeLambda(25)
        @JvmField val emptyContent26 = IntrinsicSizeLambda(26)
        @JvmField val defaultContent27 = IntrinsicSizeLambda(27)
        @JvmField val defaultContent28 = IntrinsicSizeLambda(28)
        @JvmField val valueSaver = IntrinsicSizeLambda(29)
    }

    /**
     * Maps kind to one of four measurements on the measurable for the given size; e.g. kind 6
     * calls H(width). Kind 17 matches no listed case and falls through to b.
     */
    fun intrinsicSizeOf(measurable: c2.p_2, width: Int): Int? {
        return when (kind) {
            2, 5, 9, 10, 13 -> measurable.b(width)
            3, 4, 7, 11, 12, 15 -> measurable.j(width)
            6, 14 -> measurable.H(width)
            8, 16 -> measurable.i(width)
            else -> measurable.b(width)
        }
    }

    fun composeContent(composer: Composer, changed: Int) {
        // The skip check keeps bits 0, 1 and 3 of changed; e.g. changed = 6 gives 6 and 0xb = 2,
        // so nothing is emitted if the composer is skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Kinds 24–26 emit nothing; 27, 28 and any other kind make the same call with fixed
        // arguments.
        when (kind) {
            24, 25, 26 -> {}
            else -> t0.i6_2.a.a(null, 0.0f, 0L, composer, 3072, 7)
        }
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as e0.r2_2).f()
            1 -> rm.b.P.a(0, (p0 as Number).toInt(), p1 as LayoutDirection)
            in 2..17 -> intrinsicSizeOf(p0 as c2.p_2, (p1 as Number).toInt())
            // Lists and grids save the same shape, a two-element list of the position's a() and
            // c.f().
            18 -> {
                val position = (p1 as j0.d0_2).a
                listOf(position.a(), position.c.f())
            }
            // Ignores both arguments and returns a new instance built with 1 on every call.
            19 -> k0.d_2(1)
            20 -> {
                val position = (p1 as k0.g0_2).a
                listOf(position.a(), position.c.f())
            }
            21 -> {
                val map = (p1 as l0.j0_2).b()
                // An empty map yields null instead of an empty map.
                if (map.isEmpty()) null else map
            }
            22 -> {
                val bannerSpec = p1 as m0.h0_2
                listOf(bannerSpec.i(), bannerSpec.j(), bannerSpec.n())
            }
            23 -> {
                val locationSpec = p1 as q0.y1_2
                // The second element is true only when the stored orientation is Vertical; a value
                // that is not an Orientation fails the cast.
                listOf(locationSpec.a(), (locationSpec.e.value as Orientation) == Orientation.Vertical)
            }
            in 24..28 -> {
                // Unit is returned explicitly because invoke must return Any?.
                composeContent(p0 as Composer, (p1 as Number).toInt())
                Unit
            }
            else -> (p1 as t0.r1_2).a.c() as t0.s1_2
        }
    }
}
