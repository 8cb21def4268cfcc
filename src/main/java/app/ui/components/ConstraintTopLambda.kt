/*
 * Constraint block that links two anchor pairs, the second with a zero margin, then passes a
 * constraint dimension to two scope setters.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import datacenter.CornerTagComposables
import app.network.AppHelpers

/** Links the anchors to the parent and sets both dimensions. */
object ConstraintTopLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        CornerTagComposables.linkAnchors(scope.f, scope.c.d)
        CornerTagComposables.linkAnchorsWithMargin(scope.e, scope.c.c, 0.0f, 6)
        // constraintDimension() is called separately for each of the two setters.
        scope.b(AppHelpers.constraintDimension())
        scope.a(AppHelpers.constraintDimension())
    }
}
