/*
 * Matches the bottom constraint except that it passes scope.d and parent b to uk.b.H0.
 */
package app.injection

object SheetTopConstraint : Function1<c3.e_2, Unit> {
    override fun invoke(scope: c3.e_2) {
        val anchor = scope.d
        val parent = scope.c
        uk.b.H0(anchor, parent.b)
        uk.b.G0(scope.e, parent.c, 0.0f, 6)
        uk.b.G0(scope.g, parent.e, 0.0f, 6)
    }
}
