package com.dorravex.android.ui.startscreen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.story.VideoPlayerView
import app.ui.compose.UrlImage
import app.ui.components.ThemedLabel

/**
 * The first-install onboarding of [OnboardingActivity]: the pages of the config's
 * firstInstallOnboardingTheme, one at a time, from the first. A page shows its video, or else its
 * image, under a panel with its title and description and the theme's next and skip buttons. Next
 * goes to the following page and closes the screen after the last one; skip closes it at once.
 * Without an onboarding theme (or pages) nothing is drawn.
 */
@Composable
fun EURStartMenuView() {
    val activity = LocalContext.current as OnboardingActivity
    val theme = activity.vennConfig.infoConfig.firstInstallOnboardingTheme ?: return
    var pageIndex by remember { mutableIntStateOf(0) }
    val page = theme.onboardingPages.getOrNull(pageIndex) ?: return

    Box(Modifier.fillMaxSize()) {
        val video = page.video
        if (video?.url != null) {
            AndroidView(
                factory = { context -> VideoPlayerView(context) },
                modifier = Modifier.fillMaxSize(),
                update = { player ->
                    player.prepareVideo(video.url) { mediaPlayer ->
                        mediaPlayer.isLooping = video.shouldLoop
                        mediaPlayer.start()
                    }
                },
            )
        } else {
            UrlImage(Modifier.fillMaxSize(), page.image?.url)
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ThemedLabel(text = page.titleLabel?.text ?: "", labelTheme = page.titleLabel, singleLine = false)
            ThemedLabel(text = page.descriptionLabel?.text ?: "", labelTheme = page.descriptionLabel, singleLine = false)
            Spacer(Modifier.height(16.dp))
            ThemedLabel(text = theme.nextButton?.text ?: "", labelTheme = theme.nextButton) {
                if (pageIndex < theme.onboardingPages.lastIndex) {
                    pageIndex++
                } else {
                    activity.finishAfterTransition()
                }
            }
            ThemedLabel(text = theme.skipButton?.text ?: "", labelTheme = theme.skipButton) {
                activity.finishAfterTransition()
            }
        }
    }
}
