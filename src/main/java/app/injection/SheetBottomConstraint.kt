/*
 * Passes scope.f and parent d to uk.b.H0, then scope.e and scope.g with parent c and e to uk.b.G0.
 */
package app.injection

object SheetBottomConstraint : Function1<c3.e_2, Unit> {
    override fun invoke(scope: c3.e_2) {
        val anchor = scope.f
        val parent = scope.c
        uk.b.H0(anchor, parent.d)
        uk.b.G0(scope.e, parent.c, 0.0f, 6)
        uk.b.G0(scope.g, parent.e, 0.0f, 6)
    }
}
