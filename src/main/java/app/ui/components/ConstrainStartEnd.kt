/*
 * Pins a composable to its parent's top and start edges.
 */
package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope

val ConstrainStartEnd: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}
