package app.action

import model.SdkInstance

/**
 * The registered MoEngage core instances (vendored core), by instance id. The first one added is
 * the default instance. At most MAX_INSTANCE_COUNT instances are kept; addInstance refuses more,
 * and refuses a second instance with the same id.
 */
object ComponentHolder {
    const val MAX_INSTANCE_COUNT = 5

    private val instances = LinkedHashMap<String, SdkInstance>()

    @JvmStatic
    var defaultInstance: SdkInstance? = null
        private set

    @JvmStatic
    fun addInstance(sdkInstance: SdkInstance): Boolean = synchronized(this) {
        val id = sdkInstance.instanceMeta.instanceId
        if (instances.size >= MAX_INSTANCE_COUNT || instances.containsKey(id)) return false
        instances[id] = sdkInstance
        if (defaultInstance == null) defaultInstance = sdkInstance
        true
    }

    @JvmStatic
    fun getInstance(instanceId: String): SdkInstance? = synchronized(this) { instances[instanceId] }
}
