/*
 * Pins the start edge to the parent's start; the top and bottom links centre it vertically.
 */
package app.pdp

import androidx.constraintlayout.compose.ConstrainScope

typealias StartConstraintBlock = (ConstrainScope) -> Unit

val AlignStartConstraint: StartConstraintBlock = {
    it.start.linkTo(it.parent.start)
    it.top.linkTo(it.parent.top)
    it.bottom.linkTo(it.parent.bottom)
}
