/*
 * Ties the scope's d, f, e and g fields to the b, d, c and e fields of scope.c, with no captured
 * state.
 */
package app.ui.components

object EdgeConstraints : kotlin.jvm.internal.Lambda<Unit>(1), Function1<c3.e_2, Unit> {
    override fun invoke(scope: c3.e_2) {
        val reference = scope.c
        uk.b.H0(scope.d, reference.b)
        uk.b.H0(scope.f, reference.d)
        uk.b.G0(scope.e, reference.c, 0.0f, 6)
        uk.b.G0(scope.g, reference.e, 0.0f, 6)
    }
}
