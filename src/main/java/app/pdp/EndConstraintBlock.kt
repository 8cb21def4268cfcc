/*
 * Pins the end edge to the parent's end; the top and bottom links centre it vertically.
 */
package app.pdp

import androidx.constraintlayout.compose.ConstrainScope

typealias EndConstraintBlock = (ConstrainScope) -> Unit

val AlignEndConstraint: EndConstraintBlock = {
    it.end.linkTo(it.parent.end)
    it.top.linkTo(it.parent.top)
    it.bottom.linkTo(it.parent.bottom)
}
