/*
 * Gives the store config a layout locale and draws the podcast screen. The screen is built from
 * the podcast theme, resolved for this store's style. If the theme has a video background, a
 * looping ExoPlayer is created inside an AndroidView and released when that view leaves
 * composition. A close button, placed by the locale's layout direction, ends the activity.
 */
package com.dorravex.android.ui

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.product2.VennConfig
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.podcast.PodcastTheme
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import java.util.Locale

/**
 * The locale the store's screens are laid out for: the device's language when the store enables
 * it, else English.
 */
val VennConfig.locale: Locale
    get() {
        // This is a getter, so the default locale is read again on every access.
        val device = Locale.getDefault()
        // Only the language is compared, so a device locale of fr-CA with "fr" enabled is returned
        // whole, region included.
        return if (infoConfig.enabledLanguages.contains(device.language)) device else Locale.ENGLISH
    }

/**
 * The podcast (streaming) screen: the podcast theme's video background playing on black, in a
 * loop and without controls, and a close button that ends the activity; laid out in the direction
 * of [locale]'s script.
 */
@Composable
fun PodcastActivity.PodcastScaffold(locale: () -> Locale) {
    // A right-to-left script such as Arabic gives Rtl; every other locale gives Ltr.
    val direction =
        if (TextUtils.getLayoutDirectionFromLocale(locale()) == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl
        else LayoutDirection.Ltr
    // Everything inside inherits this direction, so the close button's TopEnd sits at the top left
    // under Rtl.
    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        Scaffold { padding ->
            Box(Modifier.fillMaxSize().background(Color.Black).padding(padding)) {
                // The cast yields null when no podcast theme resolves, and the screen is then
                // black with only the close button.
                val theme = VennStyles.getTheme(
                    vennConfig.theme.podcastTheme,
                    vennConfig.style,
                    ScreenConfigurations.Podcast
                ).theme as PodcastTheme?
                val videoBackground = theme?.videoBackground
                // With a null or empty video URL no player is created at all.
                if (!videoBackground.isNullOrEmpty()) {
                    // The factory runs once when the view enters composition, and onRelease frees
                    // that same player, so the player lives exactly as long as the view.
                    AndroidView(
                        factory = { context ->
                            PlayerView(context).apply {
                                useController = false
                                player = ExoPlayer.Builder(context).build().apply {
                                    setMediaItem(MediaItem.fromUri(videoBackground))
                                    // REPEAT_MODE_ALL restarts the single item at its end, and
                                    // playWhenReady starts playback as soon as prepare() has
                                    // buffered it.
                                    repeatMode = Player.REPEAT_MODE_ALL
                                    playWhenReady = true
                                    prepare()
                                }
                            }
                        },
                        onRelease = { view -> view.player?.release() },
                    )
                }
                // The clickable comes before the padding and the size, so the tappable square is
                // 48 + 2 × 48 = 144dp while the icon is drawn at 48dp, and passing null as the
                // indication gives no ripple.
                Image(
                    painterResource(R.drawable.ic_close), "",
                    Modifier.clickable(remember { MutableInteractionSource() }, null) { finish() }
                        .padding(48.dp)
                        .size(48.dp)
                        .align(Alignment.TopEnd)
                )
            }
        }
    }
}
