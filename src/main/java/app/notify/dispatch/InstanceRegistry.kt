/*
 * Keeps one repository delegate and one repository cache per SDK instance id, creating each on
 * first request. Both getters first read the concurrent map without locking and take the
 * class-level lock only to create. As a result, concurrent first calls through these methods for
 * the same id share one object.
 */
package app.notify.dispatch

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import app.bridge.LocalRepositoryImpl
import inapp.repository.LocalRepositoryDelegate
import inapp.repository.RepositoryCache
import sdk.SdkInstance

object InstanceRegistry {
    val instances: MutableMap<String, LocalRepositoryDelegate> = ConcurrentHashMap()

    val controllers: MutableMap<String, RepositoryCache> = ConcurrentHashMap()

    /**
     * The second lookup inside the lock keeps a racing caller from replacing a cache that another
     * thread has just stored.
     */
    fun getController(sdkInstance: SdkInstance): RepositoryCache {
        val existing = controllers[sdkInstance.instanceMeta.instanceId]
        if (existing != null) {
            return existing
        }
        synchronized(InstanceRegistry::class.java) {
            val controller = controllers[sdkInstance.instanceMeta.instanceId] ?: RepositoryCache()
            controllers[sdkInstance.instanceMeta.instanceId] = controller
            return controller
        }
    }

    /**
     * The context is used only when a new LocalRepositoryImpl has to be built; an existing
     * delegate is returned unchanged.
     */
    fun getHandler(context: Context, sdkInstance: SdkInstance): LocalRepositoryDelegate {
        val handler = instances[sdkInstance.instanceMeta.instanceId]
        if (handler != null) {
            return handler
        }
        synchronized(InstanceRegistry::class.java) {
            var created = instances[sdkInstance.instanceMeta.instanceId]
            if (created == null) {
                val dbAdapterCore = LocalRepositoryImpl(context, sdkInstance)
                created = LocalRepositoryDelegate(dbAdapterCore, sdkInstance)
            }
            instances[sdkInstance.instanceMeta.instanceId] = created
            return created
        }
    }
}
