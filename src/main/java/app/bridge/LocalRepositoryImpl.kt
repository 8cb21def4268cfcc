/*
 * Keeps one storage instance's push campaigns in a SQLite table and its flags in shared
 * preferences, both named after the instance id, so instances with different ids keep separate
 * files. readFromBundle flattens a push Bundle into a JSON string stored under its campaign id.
 * findEntry turns that string back into a Bundle and parses it into an EntryKey. getIdFor backs
 * contains and getIdOf, and reset empties both stores at once.
 */
package app.bridge

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import app.push.EntryKey
import org.json.JSONObject
import payloadparsing.JsonPayloadHolder
import sdk.SdkInstance

/**
 * The local repository of one MoEngage core instance (vendored core): the push campaigns it has
 * received, one row per campaign id with the payload it came with, in the instance's own database,
 * and the repository's state (its name, mode and whether it is active) in the instance's
 * preferences.
 */
class LocalRepositoryImpl(context: Context, private val sdkInstance: SdkInstance) : SessionState {

    private val preferences = context.getSharedPreferences(
        "moengage_repository_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE
    )

    /**
     * The helper opens the file lazily: onCreate runs on the first writableDatabase or
     * readableDatabase access, not at construction.
     */
    private val database = object : SQLiteOpenHelper(
        context, "moengage_" + sdkInstance.instanceMeta.instanceId + ".db", null, VERSION
    ) {
        override fun onCreate(db: SQLiteDatabase) {
            // The UNIQUE campaign_id is what lets readFromBundle's CONFLICT_REPLACE swap an older
            // row for the new one. SQLite deletes the old row and inserts a fresh one, so the
            // campaign gets a new, higher _id.
            db.execSQL(
                "CREATE TABLE campaigns (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "campaign_id TEXT UNIQUE NOT NULL, payload TEXT NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    /**
     * Defaults to true, so a fresh or reset instance counts as active until setActive(false) is
     * stored.
     */
    override fun isEnabled(): Boolean = preferences.getBoolean("active", true)

    override fun setActive(active: Boolean) {
        preferences.edit().putBoolean("active", active).apply()
    }

    override fun setName(pkgName: String) {
        preferences.edit().putString("name", pkgName).apply()
    }

    /**
     * Null until setName has stored a name, and again after reset.
     */
    override fun getName(): String? = preferences.getString("name", null)

    override fun setMode(mode: Int) {
        preferences.edit().putInt("mode", mode).apply()
    }

    override fun getVersion(): Int = VERSION

    /** Stores the campaign a push payload carries; gives the rows stored (0 without a campaign id). */
    override fun readFromBundle(backup: Bundle): Int {
        // A null or blank id stores nothing and gives 0.
        val campaignId = backup.getString("gcm_campaign_id")
        if (campaignId.isNullOrBlank()) return 0
        val payload = JSONObject()
        // Bundle.getString gives null for a value that is not a String, and JSONObject.put with
        // null drops the key, so only string values reach the payload.
        for (key in backup.keySet()) payload.put(key, backup.getString(key))
        val values = ContentValues()
        values.put("campaign_id", campaignId)
        values.put("payload", payload.toString())
        val row = database.writableDatabase.insertWithOnConflict("campaigns", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        // insertWithOnConflict gives -1 on failure, which maps to 0 rows; any other row id means
        // the one row was written.
        return if (row == -1L) 0 else 1
    }

    override fun findEntry(key: String): EntryKey? {
        // The early return inside use still closes the cursor, since use is inline and closes in
        // its finally step. A missing campaign gives null.
        val payload = database.readableDatabase.rawQuery(
            "SELECT payload FROM campaigns WHERE campaign_id = ?", arrayOf(key)
        ).use { if (it.moveToFirst()) JSONObject(it.getString(0)) else return null }
        val bundle = Bundle()
        for (name in payload.keys()) bundle.putString(name, payload.optString(name))
        // Every stored value was a string, so optString hands back the same text that
        // readFromBundle saved.
        return JsonPayloadHolder(sdkInstance, 3).parse(bundle)
    }

    override fun contains(key: String): Boolean = getIdFor(key) != -1L

    /**
     * -1 stands for no row. contains and getIdOf both build on this.
     */
    override fun getIdFor(key: String): Long =
        database.readableDatabase.rawQuery("SELECT _id FROM campaigns WHERE campaign_id = ?", arrayOf(key))
            .use { if (it.moveToFirst()) it.getLong(0) else -1L }

    override fun getIdOf(record: EntryKey): Long = getIdFor(record.campaignId)

    override fun reset() {
        // Clearing the preferences as well resets isEnabled to true and getName to null.
        database.writableDatabase.delete("campaigns", null, null)
        preferences.edit().clear().apply()
    }

    private companion object {
        const val VERSION = 1
    }
}
