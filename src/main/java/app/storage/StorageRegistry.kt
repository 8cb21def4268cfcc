/*
 * Builds and caches one StorageConfig per SDK instance id. Each one bundles a preference store, an
 * interactions database and a DatabaseHelper built on that same database. getController returns
 * the cached entry or creates it under a class-level lock. createStorage picks an encrypted
 * preference file when the instance's config enables encryption, and otherwise a private
 * SharedPreferences file named after the instance.
 */
package app.storage

import android.content.Context
import java.util.Collections
import app.network.AppHelpers
import facebook.prefs.PreferenceStore
import app.sdk.SdkInstance
import app.sdk.config.SdkConfig
import app.storage.database.DatabaseHelper
import app.storage.interactions.InteractionsDatabase
import app.storage2.EncryptedStorageProvider
import storage.StorageConfig

object StorageRegistry {

    /**
     * The synchronized map makes single reads and writes atomic. The check-then-insert in getOrPut
     * still needs the outer lock in getController.
     */
    val instances: MutableMap<String, StorageConfig> = Collections.synchronizedMap(mutableMapOf<String, StorageConfig>())

    // One controller per instance id, created under a class-level lock.
    fun getController(context: Context, sdkInstance: SdkInstance): StorageConfig {
        // Lookup without the class lock for the common case. getOrPut below checks again under the lock, so two
        // first calls for one id build only one controller.
        instances[sdkInstance.meta.instanceId]?.let { return it }
        return synchronized(StorageRegistry::class.java) {
            instances.getOrPut(sdkInstance.meta.instanceId) {
                // One database object is passed both to StorageConfig and to DatabaseHelper, so
                // the two share it.
                val interactionsDatabase = InteractionsDatabase(context, sdkInstance)
                StorageConfig(
                    createStorage(context, sdkInstance),
                    interactionsDatabase,
                    DatabaseHelper(context, interactionsDatabase, sdkInstance)
                )
            }
        }
    }

    fun createStorage(context: Context, sdkInstance: SdkInstance): PreferenceStore {
        // The cast throws ClassCastException if sdkConfig is not an SdkConfig.
        return if ((sdkInstance.configHolder.sdkConfig as SdkConfig).encryption.enabled)
            // If EncryptedStorageProvider.handler is null, the ?. call yields null and
            // PreferenceStore receives null.
            PreferenceStore(
                EncryptedStorageProvider.handler?.getEncryptedSharedPreference(
                    context,
                    sdkInstance.meta
                )
            )
        else
            PreferenceStore(
                context.getSharedPreferences(
                    if (sdkInstance.meta.isDefaultInstance) PREF_NAME_DEFAULT else "${PREF_NAME_PREFIX}${sdkInstance.meta.instanceId}",
                    Context.MODE_PRIVATE
                )
            )
    }

    private const val PREF_NAME_DEFAULT = "pref_moe"
    private const val PREF_NAME_PREFIX = "pref_moe_"

    /**
     * Nullable and not assigned anywhere in this object.
     */
    var logger: AppHelpers? = null

}
