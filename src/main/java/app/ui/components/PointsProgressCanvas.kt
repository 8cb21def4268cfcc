/*
 * Draws a semicircular points gauge: a full 180-degree baseline arc and, on top of it, a progress
 * arc, both starting at the left and sweeping clockwise over the top within the draw area's size.
 * Colours and stroke width come from the summary's progress style, with fixed fallbacks, and the
 * baseline is drawn first so the progress arc covers it.
 */
package app.ui.components

import android.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.dorravex.model.vlayout.VLoyaltyPointsSummary

class PointsProgressCanvas(
    private val summary: VLoyaltyPointsSummary,
    private val currentStage: Float,
    private val stageCount: Float,
    private val arcSweepDegrees: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope): Unit = with(drawScope) {
        val progressStyle = summary.progressStyle

        val baselineColor = progressStyle?.backgroundColor?.color ?: "#123456"
        // both arcs are drawn from the same vertical offset
        val arcTop = (currentStage + stageCount) * 2f / 3f
        drawArc(
            color = androidx.compose.ui.graphics.Color(Color.parseColor(baselineColor)),
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = androidx.compose.ui.geometry.Offset(0f, arcTop),
            size = androidx.compose.ui.geometry.Size(size.width, size.height),
            style = Stroke(width = (progressStyle?.indicatorWidth?.toFloat() ?: 20.dp.toPx()), cap = StrokeCap.Butt)
        )

        val progressColor = progressStyle?.progressColor?.color ?: "#123456"
        // arcSweepDegrees acts as a fraction of the half circle: 0.5 gives 90 degrees, anything
        // above 1 caps at 180, and there is no lower bound.
        val sweep = (arcSweepDegrees * 180f).coerceAtMost(180f)
        drawArc(
            color = androidx.compose.ui.graphics.Color(Color.parseColor(progressColor)),
            startAngle = 180f,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = androidx.compose.ui.geometry.Offset(0f, arcTop),
            size = androidx.compose.ui.geometry.Size(size.width, size.height),
            style = Stroke(width = (progressStyle?.indicatorWidth?.toFloat() ?: 20.dp.toPx()), cap = StrokeCap.Butt)
        )
    }
}
