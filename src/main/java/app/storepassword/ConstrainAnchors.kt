package app.storepassword

import androidx.compose.ui.unit.dp
import c3.e_2

/**
 * Has no state of its own, so this single shared instance can be passed wherever a constraint
 * block is expected.
 */
object ConstrainAnchors : (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        val anchor = constrainAs.end
        val parent = constrainAs.parent
        // Link the constrained item to the parent's anchors
        anchor.linkTo(parent.end, 0.dp)
        constrainAs.start.linkTo(parent.start)
        constrainAs.top.linkTo(parent.top)
    }
}
