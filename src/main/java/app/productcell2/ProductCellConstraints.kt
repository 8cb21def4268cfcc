/*
 * Constraint block for an e_2 scope: passes its e, d and f members, with fields of its c member,
 * to uk.b.G0 and uk.b.H0.
 */
package app.productcell2

import c3.e_2
import kotlin.jvm.internal.Lambda

object ProductCellConstraints : Lambda<Unit>(1), (e_2) -> Unit {

    override operator fun invoke(constrainAs: e_2) {
        val anchor = constrainAs.e
        val parent = constrainAs.c
        uk.b.G0(anchor, parent.c, 0.0f, 6)
        uk.b.H0(constrainAs.d, parent.b)
        uk.b.H0(constrainAs.f, parent.d)
    }
}
