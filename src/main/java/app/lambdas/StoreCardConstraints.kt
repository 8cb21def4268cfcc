/*
 * Pins a constrained element to all four parent edges: top and bottom through linkHorizontal with
 * 0.0f and 6, start and end through linkVertical.
 */
package app.lambdas

import datacenter.CornerTagComposables
import constraint.ConstraintSpec

object StoreCardConstraints : Function1<ConstraintSpec, Unit> {
    override fun invoke(scope: ConstraintSpec) {
        val top = scope.top
        val parent = scope.parent
        CornerTagComposables.linkHorizontal(top, parent.top, 0.0f, 6)
        CornerTagComposables.linkHorizontal(scope.bottom, parent.bottom, 0.0f, 6)
        CornerTagComposables.linkVertical(scope.start, parent.start)
        CornerTagComposables.linkVertical(scope.end, parent.end)
    }
}
