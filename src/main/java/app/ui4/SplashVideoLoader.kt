/*
 * Chooses the splash outcome: play the theme's video, show a system message, or launch the
 * background fetch. The video plays only when it is not limited to first install and
 * onboardingDone is still false. That flag is written before playback, so later launches take the
 * version path, and playback's callback runs versionCheck.
 */
package app.ui4

import android.view.View
import app.di.InfoConfigRepository2
import app.prefs.PreferenceStore
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.common.widget.CustomExoPlayer
import injection.ViewUtils

fun splashVideoLoader(activity: SplashActivity) {
    val infoConfig = (activity.vennConfig as InfoConfigRepository2).infoConfig
    val info = infoConfig.systemInfo
    val splashVideo = (activity.vennConfig as InfoConfigRepository2).theme2.splashVideo
    val video = splashVideo?.video
    if (video != null) {
        val splashVideo2 = (activity.vennConfig as InfoConfigRepository2).theme2.splashVideo
        if (splashVideo2 != null && !splashVideo2.displayOnlyOnFirstInstall &&
            !(activity.vennSharedPreferences as PreferenceStore).preferences.getBoolean("onboardingDone", false)
        ) {
            ViewUtils.putBoolean((activity.vennSharedPreferences as PreferenceStore).preferences, "onboardingDone", true)
            val splashVideo3 = (activity.vennConfig as InfoConfigRepository2).theme2.splashVideo
            val videoUrl = splashVideo3?.video?.url
            if (videoUrl != null) {
                activity.binding?.videoView?.let { player ->
                    CustomExoPlayer.playCached(player, videoUrl, false, callback = { versionCheck(activity, info) })
                }
                activity.binding?.videoView?.visibility = View.VISIBLE
            } else {
                // A video entry without a URL still sets onboardingDone and skips the version
                // check.
                activity.launchBackgroundFetch()
            }
            return
        }
    }

    // Show the system message when the configured minimum version is newer than this build
    if (info != null && 19099 < info.minimumSystemVersionAndroid) {
        // For example, a minimum of 19100 shows the message, while 19099 or any lower value
        // launches the fetch.
        activity.router.showSystemMessage(info.systemMessage, info.cta, info.ctaLinkAndroid)
    } else {
        activity.launchBackgroundFetch()
    }
}
