package pushutils

import com.moengage.pushbase.push.PushMessageListener
import logging.Logger
import model.SdkInstance

/**
 * The push module's helper (vendored push core): the push listener of each core instance, and
 * SDK-wide log lines.
 */
object PushUtils {
    private val listeners = mutableMapOf<String, PushMessageListener>()

    @JvmStatic
    fun getInstance(): PushUtils = this

    @JvmStatic
    fun getMessageListener(sdkInstance: SdkInstance): PushMessageListener = synchronized(listeners) {
        listeners.getOrPut(sdkInstance.instanceMeta.instanceId) { PushMessageListener(sdkInstance) }
    }

    @JvmStatic
    fun print(level: Int, throwable: Throwable?, message: () -> Any?) = Logger.instance.log(level, throwable, message)
}
