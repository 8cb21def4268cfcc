package settings

import android.content.Context
import app.action.ComponentHolder
import defaults.InstanceDefaults

/**
 * The push token store of one MoEngage instance (vendored core), in its preferences
 * ("moengage_<instance id>", key "push_token"). getInfo() is the instance's remote config, and the
 * store counts as registered while its instance is the one registered under its id.
 */
class TokenStore(private val config: TokenStoreConfig) {
    private val preferences = config.context.getSharedPreferences(
        "moengage_" + config.sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE
    )

    fun getToken(): String? = preferences.getString("push_token", null)

    fun saveToken(token: String) {
        preferences.edit().putString("push_token", token).apply()
    }

    fun getInfo(): InstanceDefaults = config.sdkInstance.remoteConfig

    fun isRegistered(): Boolean =
        ComponentHolder.getInstance(config.sdkInstance.instanceMeta.instanceId) === config.sdkInstance
}
