/*
 * Composable that forwards all seven parameters unchanged and in order to
 * AppUtils.StoryProgressBar, adding no state or logic of its own.
 */
package app.story

import androidx.compose.runtime.Composable
import app.product.ui.AppUtils
import com.dorravex.model.theme.story.StoryProgressTheme

@Composable
fun StoryProgressComposable(
        segmentIndex: Int,
        segmentCount: Int,
        theme: StoryProgressTheme,
        isActive: Boolean,
        isPaused: Boolean,
        durationMillis: Long,
        onComplete: () -> Unit
    ) {
        AppUtils.StoryProgressBar(segmentIndex, segmentCount, theme, isActive, isPaused, durationMillis, onComplete)
}
