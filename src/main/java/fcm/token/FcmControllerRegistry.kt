/*
 * Keeps one FcmController and one TokenStore per SDK instance id, each created on first request
 * and reused afterwards.
 */
package fcm.token

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import sdk.SdkInstance
import settings.TokenStore
import settings.TokenStoreConfig

internal object FcmControllerRegistry {
    private val controllers: MutableMap<String, FcmController> = ConcurrentHashMap()

    /**
     * Double-checked lookup: the lock-free read serves the common case, and the second read inside
     * the class-level lock stops two threads from each creating a controller for the same id.
     */
    fun getController(sdkInstance: SdkInstance) = controllers[sdkInstance.instanceMeta.instanceId] ?: synchronized(FcmControllerRegistry::class.java) {
        controllers[sdkInstance.instanceMeta.instanceId] ?: FcmController(sdkInstance).also {
            controllers[sdkInstance.instanceMeta.instanceId] = it
        }
    }

    private val tokenStores: MutableMap<String, TokenStore> = ConcurrentHashMap()
    fun getTokenStore(context: Context, sdkInstance: SdkInstance): TokenStore {
        // Same pattern as getController; only the context passed on first creation goes into the
        // store's config, and later calls' contexts are not used.
        return tokenStores[sdkInstance.instanceMeta.instanceId] ?: synchronized(FcmControllerRegistry::class.java) {
            tokenStores[sdkInstance.instanceMeta.instanceId] ?: TokenStore(
                TokenStoreConfig(context, sdkInstance)
            ).also {
                tokenStores[sdkInstance.instanceMeta.instanceId] = it
            }
        }
    }
}
