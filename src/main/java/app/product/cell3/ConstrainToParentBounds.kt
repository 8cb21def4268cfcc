/*
 * Pins all four edges of a composable to its parent, filling the layout.
 */
package app.product.cell3

import androidx.constraintlayout.compose.ConstrainScope

val ConstrainToParentBounds: ConstrainScope.() -> Unit = {
  start.linkTo(parent.start)
  end.linkTo(parent.end)
  top.linkTo(anchor = parent.top)
  bottom.linkTo(anchor = parent.bottom)
}
