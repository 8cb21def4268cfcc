package app.ui.compose

/**
 * Node that provides itself under the modifier local key and passes the coordinates it receives
 * to [onPositioned] and to the ancestor provider of the same key.
 */
@Suppress("UNCHECKED_CAST")
class OnPositionedNode(var onPositioned: (c2.u_2?) -> Unit) :
    k1.l_2(),
    d2.f_2, (Any?) -> Unit {

    /**
     * Registers this node under c_2.a, so descendants such as PositionTrackerNode find it by that
     * key.
     */
    val localMap: d2.j_2 = q0.e1_2.w1(
        androidx.compose.foundation.c_2.a to this
    )

    override fun H(): mt.l_2 = localMap
    override fun invoke(p1: Any?) {
        val param = p1 as c2.u_2?
        if (v) {
            onPositioned(param)
            (if (v) d0.y1_2.a(this, androidx.compose.foundation.c_2.a) as ((c2.u_2?) -> Unit)? else null)?.invoke(param)
        }
    }

    override fun f(i: d2.i_2): Any? {
        return d0.y1_2.a(this, i)
    }
}
