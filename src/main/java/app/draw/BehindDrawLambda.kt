package app.draw

import drawscope.DrawScope
import drawscope.DrawScopeDefaults
import kotlinx.coroutines.e0_2

class BehindDrawLambda(
    val radius: Int,
    val brush: Long,
    val variant: Int
) : (DrawScope) -> Unit {

    // Variant 0 draws a vertical line along the left edge, any other variant along the right edge.
    // The trailing 0 and 496 are the placeholder and the mask for the line call's default arguments.
    fun drawBehind(drawScope: DrawScope) {
        // Each line runs along x = 0 or x = width, so the stroke is centred on that edge and half
        // its width lies outside the size.
        when (variant) {
            0 -> {
                // Multiplying by density gives pixels: radius 2 at density 2.5 is a 5-pixel
                // stroke.
                val strokeWidth = radius * drawScope.density
                DrawScopeDefaults.drawLine(drawScope, brush,
                    e0_2.y(0.0f, 0.0f),
                    e0_2.y(0.0f, drawScope.size.height),
                    strokeWidth,
                    0,
                    496)
            }
            else -> {
                val strokeWidth = radius * drawScope.density
                DrawScopeDefaults.drawLine(drawScope, brush,
                    e0_2.y(drawScope.size.width, 0.0f),
                    e0_2.y(drawScope.size.width, drawScope.size.height),
                    strokeWidth,
                    0,
                    496)
            }
        }
    }

    override fun invoke(p1: DrawScope) {
        drawBehind(p1)
    }
}
