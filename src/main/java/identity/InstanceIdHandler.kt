package identity

import android.content.Context
import model.SdkInstance
import java.util.UUID

/**
 * The id the core gives this installation for the current user (vendored push core), kept in the
 * instance's preferences: a new user gets a new id, and logout drops it.
 */
object InstanceIdHandler {
    private const val KEY = "instance_id"

    private fun preferences(context: Context, sdkInstance: SdkInstance) =
        context.getSharedPreferences("moengage_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE)

    @JvmStatic
    fun generateInstanceId(context: Context, sdkInstance: SdkInstance): String {
        val id = UUID.randomUUID().toString()
        preferences(context, sdkInstance).edit().putString(KEY, id).apply()
        return id
    }

    @JvmStatic
    fun clearOnLogout(context: Context, sdkInstance: SdkInstance) {
        preferences(context, sdkInstance).edit().remove(KEY).apply()
    }
}
