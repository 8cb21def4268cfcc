/*
 * Bundles a preference store, an interactions database and a key-value helper as read-only fields.
 */
package storage

class StorageConfig(
    @JvmField val preference: facebook.prefs.PreferenceStore,
    @JvmField val dbAdapter: app.storage.interactions.InteractionsDatabase,
    @JvmField val keyValueStore: n1.DatabaseHelper,
)
