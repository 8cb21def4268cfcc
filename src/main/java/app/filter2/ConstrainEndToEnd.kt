/*
 * Pins a composable to its parent's end edge and centers it vertically by linking both its top and
 * bottom to the parent.
 */
package app.filter2

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainEndToEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.end.linkTo(parent.end)
        constrainScope.top.linkTo(parent.top)
        constrainScope.bottom.linkTo(parent.bottom)
    }
}
