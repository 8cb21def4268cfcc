/*
 * Supplies a reusable constraint block for ConstraintLayout in Compose. An instance is passed to
 * constrainAs, and when invoked it links a composable's top and bottom to two horizontal anchors
 * and pins it to one horizontal edge of the parent.
 */
package app.product.cell3

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

// Places a paging button between the two guidelines: index 0 at the parent's start, any other at its end.
internal class ConstrainAnchors(
  private val startAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
  private val endAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
  private val schemeIndex: Int
) : (ConstrainScope) -> Unit {

  override fun invoke(schemeScope: ConstrainScope) {
    when (schemeIndex) {
      0 -> with(schemeScope) {
        top.linkTo(anchor = startAnchor)
        bottom.linkTo(anchor = endAnchor)
        start.linkTo(parent.start)
        // fillToConstraints stretches the height to span exactly the gap between the two anchors.
        height = Dimension.fillToConstraints
      }
      else -> with(schemeScope) {
        top.linkTo(anchor = startAnchor)
        bottom.linkTo(anchor = endAnchor)
        end.linkTo(parent.end)
        height = Dimension.fillToConstraints
      }
    }
  }
}
