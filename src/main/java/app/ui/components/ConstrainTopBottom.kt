/*
 * Pins a composable to all four parent edges, centring it both ways.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

val ConstrainTopBottom: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
