/*
 * Pins all four edges of a ConstrainScope to the matching edges of its parent: start and end go
 * through linkVerticalAnchor, and bottom and top go through linkHorizontalAnchor.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import datacenter.CornerTagComposables

object ConstraintFillLambda {

    operator fun invoke(constrainScope: ConstrainScope){
        val start = constrainScope.start
        val parent = constrainScope.parent
        CornerTagComposables.linkVerticalAnchor(
            start,
            parent.start,
        )
        CornerTagComposables.linkVerticalAnchor(
            constrainScope.end,
            parent.end,
        )
        // mask 6 leaves the remaining link parameters at their defaults
        CornerTagComposables.linkHorizontalAnchor(
            constrainScope.bottom,
            parent.bottom,
            0.0f,
            6,
        )
        // Top is linked with the same 0.0f value and mask as the bottom link above, so both
        // vertical edges follow identical rules.
        CornerTagComposables.linkHorizontalAnchor(
            constrainScope.top,
            parent.top,
            0.0f,
            6,
        )
    }
}
