package app.ui4

import app.prefs.PreferenceStore
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.config.SystemInfo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import injection.ViewUtils
import timber.log.Timber

/**
 * The splash video's end (ActionLambda kind 12, which stays out of the build): the system message
 * when the configured minimum version is newer than this build, otherwise the start-up.
 */
fun versionCheck(activity: SplashActivity, info: SystemInfo?) {
    if (info != null && 19099 < info.minimumSystemVersionAndroid) {
        activity.router.showSystemMessage(info.systemMessage, info.cta, info.ctaLinkAndroid)
    } else {
        activity.launchBackgroundFetch()
    }
}

/**
 * Stores the device's advertising id as "mobileAdId" (the compiled FetchAdvertisingId's body). The
 * lookup blocks and Play services throws on the main thread, so the caller runs it elsewhere; any
 * failure is logged and dropped.
 */
suspend fun fetchAdvertisingId(activity: SplashActivity) {
    try {
        val id = AdvertisingIdClient.getAdvertisingIdInfo(activity.applicationContext).id
        ViewUtils.putString((activity.vennSharedPreferences as PreferenceStore).preferences, "mobileAdId", id)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
