package app.wishlist.swipe

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DismissDirection
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The four preview rows of the swipe background: both directions allowed, start only, end only
 * and none.
 */
object SwipePreviewItems {
    val first: @Composable LazyItemScope.() -> Unit = { PreviewRow(setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart)) }
    val second: @Composable LazyItemScope.() -> Unit = { PreviewRow(setOf(DismissDirection.StartToEnd)) }
    val third: @Composable LazyItemScope.() -> Unit = { PreviewRow(setOf(DismissDirection.EndToStart)) }
    val fourth: @Composable LazyItemScope.() -> Unit = { PreviewRow(emptySet()) }

    @Composable
    private fun PreviewRow(directions: Set<DismissDirection>) {
        Box(Modifier.height(72.dp)) {
            SwipeDismissBackground(
                elevation = 1f,
                dismissDirections = directions,
                backgroundColor = Color(0xFF2E7D32),
                onStartClick = NoOpAction,
                startContent = { Text("Add to basket", color = Color.White) },
                endBackgroundColor = Color(0xFFC62828),
                onEndClick = NoOpCallback,
                endContent = { Text("Remove", color = Color.White) },
            )()
        }
    }
}
