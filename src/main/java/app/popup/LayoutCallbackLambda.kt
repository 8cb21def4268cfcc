/*
 * Layout callbacks for a popup host. Mode 0 hands it the parent coordinates of the measured node;
 * other modes store the new content size and reposition the popup.
 */
package app.popup

import coordinates.LayoutCoordinates
import geometry.IntSize

class LayoutCallbackLambda(
    internal val host: InteractionListener,
    internal val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val coords = p1 as LayoutCoordinates
            // Throws if the node has no parent coordinates.
            val parent = coords.parentCoordinates()!!
            host.updateParentCoordinates(parent)
            Unit
        }
        else -> {
            host.popupContentSize = IntSize((p1 as IntSize).packedValue)
            host.updatePosition()
            Unit
        }
    }
}
