/*
 * Links a composable's top, start and end edges to its parent, leaving its bottom edge
 * unconstrained.
 */
package app.lambdas

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAsLambda2 : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.top.linkTo(parent.top)
        constrainScope.start.linkTo(parent.start)
        constrainScope.end.linkTo(parent.end)
    }
}
