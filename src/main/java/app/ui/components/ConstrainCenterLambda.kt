/*
 * Applies layout constraints inside a ConstrainScope: the scope's start is linked to the parent's
 * start and its bottom to the parent's bottom, then a dimension from
 * AppHelpers.constraintDimension is passed to the scope's b member.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import app.network.AppHelpers
import datacenter.CornerTagComposables

object ConstrainCenterLambda {

    operator fun invoke(constrainScope: ConstrainScope){
        val start = constrainScope.start
        val parent = constrainScope.parent
        CornerTagComposables.linkVerticalAnchor(
            start,
            parent.start,
        )
        // mask 6 leaves the remaining link parameters at their defaults
        CornerTagComposables.linkHorizontalAnchor(
            constrainScope.bottom,
            parent.bottom,
            0.0f,
            6,
        )
        constrainScope.b(
            AppHelpers.constraintDimension()
        )
    }
}
