package fetch

import android.content.Context
import app.action.InstanceProvider
import app.errors.AccountDisabledException
import defaults.InstanceDefaults
import model.SdkInstance

/**
 * Fetches the remote config of a MoEngage core instance (vendored core). The SDK's config server
 * is not part of the build: the config is the app-enabled flag the instance has stored, and a
 * disabled account fails the fetch as the server would. kind is the caller's id of the fetch.
 */
class ConfigFetcher(val kind: Int) {
    val tag = "Core_ConfigHandler"

    fun fetchRemoteConfig(context: Context, sdkInstance: SdkInstance): InstanceDefaults {
        val store = InstanceProvider.getConfigStore(context, sdkInstance)
        if (!store.isAppEnabled()) throw AccountDisabledException()
        store.setLastConfigSyncTime(System.currentTimeMillis())
        return InstanceDefaults(true)
    }
}
