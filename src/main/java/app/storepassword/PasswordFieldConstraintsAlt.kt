/*
 * Links top, bottom, start and end to the matching parent edges, centering the constrained element
 * inside its ConstraintLayout parent.
 */
package app.storepassword

import androidx.constraintlayout.compose.ConstrainScope

object PasswordFieldConstraintsAlt : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
