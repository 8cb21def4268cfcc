/*
 * Constraint block that calls linkAnchors, then linkAnchorsWithMargin with a zero margin, on
 * anchors taken from the scope.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import datacenter.CornerTagComposables

/** Links the anchors to the parent. */
object ConstraintBottomLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        CornerTagComposables.linkAnchors(scope.f, scope.c.d)
        // The margin is 0.0f, and the final 6 is passed through unchanged.
        CornerTagComposables.linkAnchorsWithMargin(scope.g, scope.c.e, 0.0f, 6)
    }
}
