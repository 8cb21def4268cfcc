/*
 * Pins every edge to the parent, bottom first; since all four are linked, the element ends up
 * centered on both axes.
 */
package app.storepassword

import androidx.constraintlayout.compose.ConstrainScope

object PasswordFieldConstraintsBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
