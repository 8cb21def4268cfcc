/*
 * Draws the background behind a swipe-to-dismiss item as two clickable halves in one row, each
 * with its own content and click handler. A half takes its colour only when its swipe direction is
 * in dismissDirections: start-to-end for the start half, end-to-start for the end half. Otherwise
 * the half is transparent. The whole row fades according to elevation.
 */
package app.wishlist.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.material.DismissDirection

class SwipeDismissBackground(
    val elevation: Float,
    val dismissDirections: Set<DismissDirection>,
    val backgroundColor: Color,
    val onStartClick: () -> Unit,
    val startContent: @Composable RowScope.() -> Unit,
    val endBackgroundColor: Color,
    val onEndClick: () -> Unit,
    val endContent: @Composable RowScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // elevation is used directly as the alpha of the whole background, so 0 hides both halves
        // and 1 shows them fully opaque.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .alpha(this.elevation),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each side is only coloured when swiping in its direction is allowed.
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .fillMaxHeight()
                    .background(
                        color = if (dismissDirections.contains(DismissDirection.StartToEnd)) {
                            backgroundColor
                        } else {
                            // A transparent half still keeps its clickable and its content, so it
                            // reacts to taps even when its direction is not allowed.
                            Color.Transparent
                        },
                    )
                    .clickable(onClick = onStartClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                startContent()
            }
            // Row measures its children in order, so the start half takes half the width and this
            // fillMaxWidth(1f) takes what is left; at 360dp each half gets 180dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .fillMaxHeight()
                    .background(
                        color = if (dismissDirections.contains(DismissDirection.EndToStart)) {
                            endBackgroundColor
                        } else {
                            Color.Transparent
                        },
                    )
                    .clickable(onClick = onEndClick),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                endContent()
            }
        }
    }
}
