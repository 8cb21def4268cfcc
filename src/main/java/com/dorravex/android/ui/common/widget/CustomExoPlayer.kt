/*
 * Wraps an ExoPlayer in a player view that reads media through an injected cache data source. The
 * constructor builds the player with a media source factory over that cache factory, turns off the
 * playback controller and attaches the player. playCached then loads a URL into it. Each
 * playCached call replaces the previous error listener with one that wraps the new callback, so
 * only the latest callback stays registered.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import javax.inject.Inject
import app.sidebar.InjectableExoPlayerView
import app.sidebar.PlayerErrorListener

class CustomExoPlayer : InjectableExoPlayerView {

    @Inject
    lateinit var cacheDataSourceFactory: CacheDataSource.Factory

    private lateinit var exoPlayer: ExoPlayer

    private var errorListener: PlayerErrorListener? = null

    companion object {

        /**
         * Sets a progressive source for url read through the cache, sets autoplay and looping,
         * swaps the error listener, and then prepares. prepare comes last so that the source, the
         * flags and the listener are all in place when loading starts.
         */
        fun playCached(
            customExoPlayer: CustomExoPlayer,
            url: String,
            playContinuously: Boolean = false,
            playWhenReady: Boolean = true,
            callback: (() -> Unit) = {}
        ) {

            val mediaItem = MediaItem.fromUri(url)
            val mediaSource = ProgressiveMediaSource.Factory(customExoPlayer.cacheDataSourceFactory)
                .createMediaSource(mediaItem)
            customExoPlayer.exoPlayer.setMediaSource(mediaSource)

            customExoPlayer.exoPlayer.playWhenReady = playWhenReady
            // REPEAT_MODE_ALL loops the single item without end, and OFF stops at its end.
            customExoPlayer.exoPlayer.repeatMode = if (playContinuously) {
                Player.REPEAT_MODE_ALL
            } else {
                Player.REPEAT_MODE_OFF
            }
            // Without this removal each call would add one more listener, and earlier callbacks
            // would keep firing on errors.
            customExoPlayer.errorListener?.let { customExoPlayer.exoPlayer.removeListener(it) }
            val errorListener = PlayerErrorListener(callback)
            customExoPlayer.errorListener = errorListener
            customExoPlayer.exoPlayer.addListener(errorListener)

            customExoPlayer.exoPlayer.prepare()

        }

    }

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null
    ) : super(context, attributeSet, 0) {

        exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(context).setDataSourceFactory(cacheDataSourceFactory)
            ).build()
        // Autoplay is the default until playCached sets playWhenReady for a given URL.
        exoPlayer.playWhenReady = true

        useController = false
        player = exoPlayer

    }

}
