/*
 * Constraint block linking all four edges to the parent, so ConstraintLayout centers the element
 * both horizontally and vertically.
 */
package app.storepassword

import androidx.constraintlayout.compose.ConstrainScope

object PasswordFieldConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
