/*
 * Draws one rectangle, with a brush, offset, size and style fixed at construction, over a node's
 * content, as a function applied to a content draw scope.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

class BorderDrawLambda(
    private val brush: Brush,
    private val offset: Offset,
    private val size: Size,
    private val drawStyle: DrawStyle
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(ds: ContentDrawScope) {
        // Content is drawn first so the rectangle is painted on top of it rather than hidden
        // underneath.
        ds.drawContent()
        ds.drawRect(
            brush,
            offset,
            size,
            style = drawStyle
        )
    }
}
