package app.action

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import integration.moengage.core.SdkArgsValidator
import model.SdkInstance
import session.SessionHelper

/**
 * The per-instance pieces of the MoEngage core (vendored core) that its lifecycle tasks use, one of
 * each per instance id: the controller (SentinelProvider's), the session helper, the config store
 * and the runtime cache, and the instances' argument validators.
 */
object InstanceProvider {
    val argsValidators: MutableMap<String, SdkArgsValidator> = ConcurrentHashMap()

    private val sessionHelpers = mutableMapOf<String, SessionHelper>()

    private val runtimeCaches = mutableMapOf<String, RuntimeCache>()

    fun getController(sdkInstance: SdkInstance): CardSizeWrap = SentinelProvider.forInstance(sdkInstance)

    fun getLifecycleHelper(context: Context, sdkInstance: SdkInstance): SessionHelper = synchronized(this) {
        sessionHelpers.getOrPut(sdkInstance.instanceMeta.instanceId) {
            SessionHelper(context.applicationContext, sdkInstance)
        }
    }

    fun getConfigStore(context: Context, sdkInstance: SdkInstance): ConfigStore = ConfigStore(context, sdkInstance)

    fun getRuntimeCache(sdkInstance: SdkInstance): RuntimeCache = synchronized(this) {
        runtimeCaches.getOrPut(sdkInstance.instanceMeta.instanceId) { RuntimeCache() }
    }
}
