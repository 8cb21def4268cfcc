package app.lambdas

import androidx.constraintlayout.compose.ConstrainScope

/** The store locator's search bar: along the top of the layout. */
typealias SearchBarConstraints = ConstrainAsLambda2

/** The store locator's selected-store card: along the bottom of the layout. */
object ResultListConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
