package app.action

import android.content.Context
import model.SdkInstance
import org.json.JSONObject
import session.UserSession

/**
 * The stored state of one MoEngage core instance (vendored core), in its preferences
 * ("moengage_<instance id>"): the user session, the runtime cache, the app version it last ran
 * with, and when data and the remote config were last synced. The SDK's data servers are not part
 * of the build, so a config sync reads the stored app-enabled flag.
 */
class ConfigStore(context: Context, private val sdkInstance: SdkInstance) {
    private val context = context.applicationContext

    private val preferences =
        context.getSharedPreferences("moengage_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE)

    fun storeUserSession(session: UserSession) {
        preferences.edit()
            .putString("user_session_id", session.sessionId)
            .putLong("user_session_last_interaction", session.lastInteractionTime)
            .apply()
    }

    fun storeCachedData(data: Map<String, String>) {
        preferences.edit().putString("runtime_cache", JSONObject(data).toString()).apply()
    }

    /** Records the app version; true when it differs from the one the app last ran with. */
    fun checkIfAppUpgraded(): Boolean {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        val stored = preferences.getLong("app_version", -1L)
        if (stored == version) return false
        preferences.edit().putLong("app_version", version).apply()
        return stored != -1L
    }

    /** True once, when the session config has never been set for this instance. */
    fun shouldResetSessionConfig(): Boolean {
        if (preferences.getBoolean("session_config_set", false)) return false
        preferences.edit().putBoolean("session_config_set", true).apply()
        return true
    }

    fun getLastSyncTime(): Long = preferences.getLong("last_data_sync", 0L)

    fun setLastSyncTime(time: Long) {
        preferences.edit().putLong("last_data_sync", time).apply()
    }

    /** Drops the runtime cache and the user session kept from before the last sync. */
    fun clearExpiredData() {
        preferences.edit().remove("runtime_cache").remove("user_session_id")
            .remove("user_session_last_interaction").apply()
    }

    /** A config sync is due when none ran in the last hour. */
    fun isConfigSyncRequired(): Boolean =
        preferences.getLong("last_config_sync", 0L) + 60 * 60 * 1000L < System.currentTimeMillis()

    fun isAppEnabled(): Boolean = preferences.getBoolean("app_enabled", true)

    fun setLastConfigSyncTime(time: Long) {
        preferences.edit().putLong("last_config_sync", time).apply()
    }
}
