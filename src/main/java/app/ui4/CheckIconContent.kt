/*
 * Draws a small white check-mark icon when showIcon is true. The vector is built once and reused
 * on later calls.
 */
package app.ui4

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder as ImageVectorBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.layout.IconComposables

/**
 * Holds the built vector for the life of the process, so each composition after the first skips
 * rebuilding the path.
 */
private var cachedCheckIcon: ImageVector? = null

@Composable
private fun checkIconContent(showIcon: Boolean) {
    if (showIcon) {
        // The builder runs only while the cache is empty, and also stores the result for the next
        // call.
        val icon = cachedCheckIcon ?: ImageVectorBuilder(
            name = "Filled.Check",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black)
            ) {
                moveTo(9.0f, 16.17f)
                lineTo(4.83f, 12.0f)
                lineToRelative(-1.42f, 1.41f)
                lineTo(9.0f, 19.0f)
                lineTo(21.0f, 7.0f)
                lineToRelative(-1.41f, -1.41f)
                close()
            }
        }.build().also { cachedCheckIcon = it }

        // Drawn at 16 dp even though the vector's default size is 24 dp; the white tint replaces
        // the black path fill.
        IconComposables.Icon(
            imageVector = icon,
            modifier = Modifier.size(16f.dp),
            tint = Color.White
        )
    }
}
