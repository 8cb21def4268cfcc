package app.product.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.story.ProgressAnimation
import com.dorravex.model.theme.story.StoryProgressTheme

/**
 * The segmented progress bar of a story: one segment per page, those before [current] full, the
 * current one filling over [durationMillis], then [onComplete]. While [paused] the current segment
 * stands still and restarts from zero when the pause ends. [hidden] hides the bar but keeps the
 * timing.
 */
@Composable
fun StoryProgressBar(
    count: Int,
    current: Int,
    theme: StoryProgressTheme,
    paused: Boolean,
    hidden: Boolean,
    durationMillis: Long,
    onComplete: () -> Unit
) {
    val progress = remember(current) { Animatable(0f) }
    LaunchedEffect(current, paused, durationMillis) {
        if (!paused) {
            ProgressAnimation(progress, durationMillis)
            onComplete()
        }
    }
    if (hidden) return
    val track = parseColor(theme.backgroundColor).copy(alpha = theme.backgroundOpacity)
    val fill = parseColor(theme.progressColor)
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp).height(3.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        for (index in 0 until count) {
            val filled = when {
                index < current -> 1f
                index == current -> progress.value
                else -> 0f
            }
            Box(modifier = Modifier.weight(1f).fillMaxHeight().background(track)) {
                Box(modifier = Modifier.fillMaxWidth(filled).fillMaxHeight().background(fill))
            }
        }
    }
}

private fun parseColor(hex: String): Color =
    runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(Color.White)
