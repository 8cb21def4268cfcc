package app.storepassword

import c3.e_2
import datacenter.b

/**
 * Has no state of its own, so this single shared instance can be passed wherever a constraint
 * block is expected.
 */
object ConstrainAnchors : (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        val anchor = constrainAs.g
        val parent = constrainAs.c
        // Link the constrained item to the parent's anchors
        b.G0(anchor, parent.e, 0f, 6)
        b.H0(constrainAs.d, parent.b)
        b.H0(constrainAs.f, parent.d)
    }
}
