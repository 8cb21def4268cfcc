package app.action

import account.LogoutData
import android.content.Context
import entities.DatapointEntity
import entities.TrackedAttribute
import model.SdkInstance
import model.TrackedEvent
import org.json.JSONObject

/**
 * The per-instance pieces the push core's logout and attribute handler reach (vendored push core):
 * the instance handler, the local repository, the data-sync handler, the controller and the cache.
 */
internal object CoreInstanceProvider {
    private val caches = mutableMapOf<String, CoreCache>()

    @JvmStatic
    fun getInstanceHandler(sdkInstance: SdkInstance): InstanceHandler = InstanceHandler(sdkInstance)

    @JvmStatic
    fun localRepository(context: Context, sdkInstance: SdkInstance): LocalRepository = LocalRepository(context, sdkInstance)

    @JvmStatic
    fun getDataSyncHandler(context: Context, sdkInstance: SdkInstance): DataSyncHandler =
        DataSyncHandler(context.applicationContext, sdkInstance)

    @JvmStatic
    fun getController(sdkInstance: SdkInstance): CardSizeWrap = SentinelProvider.forInstance(sdkInstance)

    @JvmStatic
    fun getCache(sdkInstance: SdkInstance): CoreCache = synchronized(caches) {
        caches.getOrPut(sdkInstance.instanceMeta.instanceId) { CoreCache() }
    }
}

/** What an instance keeps for the app's own callbacks: the listeners told of a logout. */
internal class CoreCache {
    val logoutListeners: MutableSet<LogoutListener> = java.util.concurrent.CopyOnWriteArraySet()
}

internal fun interface LogoutListener {
    fun onLogout(logoutData: LogoutData)
}

/** On logout an instance forgets what it held in memory for the user. */
internal class InstanceHandler(val sdkInstance: SdkInstance) {
    fun onLogout(context: Context) {
        InstanceProvider.getRuntimeCache(sdkInstance).data.clear()
    }
}

/** Sends what the instance queued: its controller's sync. */
internal class DataSyncHandler(val context: Context, val sdkInstance: SdkInstance) {
    fun batchAndSyncData(context: Context, onComplete: Runnable?) {
        SentinelProvider.forInstance(sdkInstance).syncData(context)
        onComplete?.run()
    }
}

/**
 * The instance's stored user data, in its preferences ("moengage_<instance id>"): the unique id
 * under USER_ATTRIBUTE_UNIQUE_ID (as the user-attribute handler keeps it), each attribute as last
 * saved under "attribute_<name>", and tracked data points go to the controller's queue.
 */
internal class LocalRepository(val context: Context, val sdkInstance: SdkInstance) {
    private val preferences =
        context.getSharedPreferences("moengage_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE)

    /** Forgets the user: every stored value but the switches that the app, not the user, set. */
    fun clearData() {
        val editor = preferences.edit()
        preferences.all.keys.filter { it != "sdk_enabled" && it != "data_tracking_opted_out" }.forEach { editor.remove(it) }
        editor.apply()
        val controller = SentinelProvider.forInstance(sdkInstance)
        synchronized(controller.pendingEvents) { controller.pendingEvents.clear() }
    }

    fun trackEvent(datapoint: DatapointEntity) {
        val controller = SentinelProvider.forInstance(sdkInstance)
        synchronized(controller.pendingEvents) {
            controller.pendingEvents.add(TrackedEvent.fromDatapoint(datapoint.attribute))
            controller.cacheCounter++
        }
    }

    fun getAttributeByName(name: String): TrackedAttribute? {
        val json = preferences.getString("attribute_$name", null) ?: return null
        val stored = JSONObject(json)
        return TrackedAttribute(name, stored.getString("value"), stored.getLong("time"), stored.getString("type"))
    }

    fun fetchStoredUniqueId(): String? = preferences.getString("USER_ATTRIBUTE_UNIQUE_ID", null)

    fun saveInstrumentationUserId(attribute: TrackedAttribute) {
        preferences.edit().putString("USER_ATTRIBUTE_UNIQUE_ID", attribute.attributeValue).apply()
        saveUserAttribute(attribute)
    }

    fun saveUserAttribute(attribute: TrackedAttribute) {
        val json = JSONObject().put("value", attribute.attributeValue).put("time", attribute.timestamp).put("type", attribute.dataType)
        preferences.edit().putString("attribute_" + attribute.attributeName, json.toString()).apply()
    }
}

/** Registers this installation with the core's data servers, one request at a time. */
class DeviceAddHandler(val sdkInstance: SdkInstance) {
    @Volatile
    var isDeviceAddInProgress: Boolean = false
        private set

    /**
     * The core's data servers are not part of this build: the request is the instance's identity,
     * written to the log, and the time it was made is kept.
     */
    fun registerDevice(context: Context) {
        isDeviceAddInProgress = true
        try {
            val preferences = context.getSharedPreferences("moengage_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE)
            val request = JSONObject().put("app_id", sdkInstance.initConfig.appId)
                .put("unique_id", preferences.getString("USER_ATTRIBUTE_UNIQUE_ID", null) ?: JSONObject.NULL)
                .put("push_token", preferences.getString("push_token", null) ?: JSONObject.NULL)
            sdkInstance.logger.log(3, null) { "Core_DeviceAddHandler registerDevice() : $request" }
            preferences.edit().putLong("device_add_time", System.currentTimeMillis()).apply()
        } finally {
            isDeviceAddInProgress = false
        }
    }
}

/** When the unique id changes, the previous user's queued events are sent and their data forgotten. */
class UserDataCenter(val controller: CardSizeWrap) {
    fun clearDataForUserIdChange(context: Context) {
        controller.syncData(context)
        controller.sdkInstance.taskHandler.execute(task.SdkTask("CLEAR_USER_DATA", false) {
            LocalRepository(context, controller.sdkInstance).clearData()
        })
    }
}
