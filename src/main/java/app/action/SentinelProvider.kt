package app.action

import model.SdkInstance

/** One core controller per MoEngage instance id (vendored core). */
object SentinelProvider {
    private val controllers = mutableMapOf<String, CardSizeWrap>()

    @JvmStatic
    fun forInstance(sdkInstance: SdkInstance): CardSizeWrap = synchronized(this) {
        controllers.getOrPut(sdkInstance.instanceMeta.instanceId) { CardSizeWrap(sdkInstance) }
    }
}
