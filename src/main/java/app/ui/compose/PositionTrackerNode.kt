package app.ui.compose

/**
 * A modifier node that, while trackPosition is true, reports its layout coordinates to the
 * provider of the modifier local, or null when the coordinates are not attached.
 */
@Suppress("UNCHECKED_CAST")
class PositionTrackerNode : k1.l_2(), d2.f_2, e2.o_2 {
    /**
     * Updated on every f0 call, even while trackPosition is false.
     */
    var coordinates: c2.u_2? = null

    var trackPosition: Boolean = false

    override fun H(): mt.l_2 = d2.b.A


    override fun f(key: d2.i_2): Any? {
        return d0.y1_2.a(this, key)
    }

    override fun f0(coordinates: e2.z0_2) {
        this.coordinates = coordinates
        if (!trackPosition) {
            return
        }
        // Attached coordinates are reported only while v is true. Detached coordinates send null
        // to the provider instead.
        if (coordinates.f()) {
            this.coordinates?.let { coord ->
                if (coord.f()) {
                    (if (v) d0.y1_2.a(this, androidx.compose.foundation.c_2.a) as Function1<Any?, Any?>? else null)?.invoke(coord)
                }
            }
        } else {
            (if (v) d0.y1_2.a(this, androidx.compose.foundation.c_2.a) as Function1<Any?, Any?>? else null)?.invoke(null)
        }
    }
}
