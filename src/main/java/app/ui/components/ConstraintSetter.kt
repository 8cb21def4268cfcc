/*
 * Applies one of four fixed sets of uk.b.H0 and uk.b.G0 calls to a c3.e_2 scope, chosen by
 * caseIndex. Each set pairs the scope's d, e, f and g fields with fields of anchorRef, targetRef
 * or the scope's own c.
 */
package app.ui.components

class ConstraintSetter(
    @JvmField val anchorRef: c3.f_2,
    @JvmField val targetRef: c3.f_2,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<c3.e_2, Unit> {
    override fun invoke(scope: c3.e_2) {
        when (caseIndex) {
            0 -> {
                uk.b.H0(scope.d, anchorRef.b)
                uk.b.H0(scope.f, anchorRef.d)
                uk.b.G0(scope.e, targetRef.e, 0.0f, 6)
            }
            1 -> {
                uk.b.G0(scope.e, anchorRef.e, 0.0f, 6)
                uk.b.H0(scope.d, targetRef.b)
                uk.b.H0(scope.f, targetRef.d)
            }
            2 -> {
                uk.b.H0(scope.d, anchorRef.b)
                uk.b.G0(scope.e, anchorRef.c, 0.0f, 6)
                uk.b.H0(scope.f, targetRef.d)
            }
            else -> {
                // Any caseIndex other than 0, 1 or 2 lands here, and only this branch uses scope.c
                // and sets g.
                uk.b.H0(scope.d, anchorRef.d)
                uk.b.H0(scope.f, targetRef.b)
                val reference = scope.c
                uk.b.G0(scope.e, reference.c, 0.0f, 6)
                uk.b.G0(scope.g, reference.e, 0.0f, 6)
            }
        }
    }
}
