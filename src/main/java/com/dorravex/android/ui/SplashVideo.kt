package com.dorravex.android.ui

import com.dorravex.android.ui.common.widget.CustomExoPlayer

/** The splash screen's call of [CustomExoPlayer.playCached]: plays [url] once and calls [onFinished] at its end. */
fun CustomExoPlayer.playCached(url: String, playContinuously: Boolean, onFinished: () -> Unit) =
    CustomExoPlayer.playCached(this, url, playContinuously, callback = onFinished)
