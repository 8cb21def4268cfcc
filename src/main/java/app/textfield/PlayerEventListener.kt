/*
 * Implements the c1_2 listener with empty bodies for every callback except d, o and C. Only d and
 * o run onPlaybackEnded: d does so when it receives state 4, and o does so for any error, which it
 * then hands to Timber.c. C prints a non-null error's stack trace and ignores null.
 */
package app.textfield

import b5.c_2
import i5.n_2
import timber.log.Timber
import app.navigation2.a1_2
import app.navigation2.b1_2
import app.navigation2.c1_2
import app.navigation2.d1_2
import app.navigation2.n0_2
import app.navigation2.o_2
import app.navigation2.q0_2
import app.navigation2.r1_2
import app.navigation2.s0_2
import app.navigation2.t1_2
import app.navigation2.w1_2
import app.navigation2.y0_2

class PlayerEventListener(
    private val onPlaybackEnded: () -> Unit
) : c1_2 {
    override fun a(value: Int) = Unit

    override fun b(flag: Boolean) = Unit

    override fun c(
        value: Int,
        flag: Boolean,
    ) = Unit

    /**
     * Other state values are ignored. Each call with 4 runs the callback again, so repeated 4s run
     * it repeatedly.
     */
    override fun d(state: Int) {
        if (state == 4) {
            onPlaybackEnded()
        }
    }

    override fun e(
        value: Int,
        flag: Boolean,
    ) = Unit

    override fun f() = Unit

    override fun g(flag: Boolean) = Unit

    override fun h() = Unit

    override fun i(flag: Boolean) = Unit

    override fun j(value: r1_2) = Unit

    override fun l(value: y0_2) = Unit

    override fun n(value: q0_2) = Unit

    /**
     * The callback runs before the logging step, so if onPlaybackEnded throws, the error is never
     * logged.
     */
    override fun o(error: n_2) {
        onPlaybackEnded()
        Timber.c(error)
    }

    override fun p(value: w1_2) = Unit

    override fun r(value: c_2) = Unit

    override fun u(value: o_2) = Unit

    override fun v(value: Int) = Unit

    override fun y(value: a1_2) = Unit

    override fun z(
        first: d1_2,
        second: d1_2,
        value: Int,
    ) = Unit

    override fun A(value: s0_2) = Unit

    override fun C(error: n_2?) {
        error?.printStackTrace()
    }

    override fun F(
        item: n0_2,
        value: Int,
    ) = Unit

    override fun G(value: t1_2) = Unit

    override fun t(value: b1_2) = Unit

    override fun onCues(cues: List<*>) = Unit

    override fun onShuffleModeEnabledChanged(enabled: Boolean) = Unit

    /**
     * This override is empty despite its name, so callbacks driven by state reach onPlaybackEnded
     * only through d.
     */
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) = Unit

    override fun onVolumeChanged(volume: Float) = Unit

    override fun onRenderedFirstFrame() = Unit

    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int,
    ) = Unit

    override fun onRepeatModeChanged(repeatMode: Int) = Unit
}
