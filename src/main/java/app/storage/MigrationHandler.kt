/*
 * Moves campaign data between database rows, JSON, Bundles and entity objects, and copies stored
 * tables from one database adapter to another. The instance methods share the constructor's
 * context and SdkInstance, which go to StorageHelpers on every payload read or write, and the tag,
 * which prefixes their log messages. Reads that fail are logged and give null rather than
 * throwing. migrateData copies five tables one after another, each guarded on its own, and then
 * notifies PushManager.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.appcompat.widget.x_2
import app.push.EntryKey
import com.google.gson.internal.d_2
import com.moengage.core.internal.push.PushManager
import database.DbAdapter
import dbmigration.MigrationStepMessage
import entities.CampaignEntity
import entities.TemplateCampaignEntity
import injection.SharedBindings
import kotlin.jvm.internal.p_2
import logging.SdkLogger
import logprint.LogPrinter
import org.json.JSONException
import org.json.JSONObject
import query.QuerySpec
import registry.TableBindings
import schema.UserAttributeTable
import sdkcore.BundleParser
import sdkmodel.SdkInstance
import storagecore.StorageHelpers

/**
 * Handles conversions and persistence for migrated campaign entities
 */
internal class MigrationHandler(
    val context: Context,
    val sdkInstance: SdkInstance,
    variant: Int
) {
    /**
     * The variant only picks the log prefix: 1 and 2 have their own tags, and any other value,
     * including 0, uses the migration tag.
     */
    val tag = when (variant) {
        1 -> "Core_DatabaseUtilityHelper"
        2 -> "PushBase_6.7.1_MarshallingHelper"
        else -> "Core_MigrationHandler"
    }

    /**
     * Writes a campaign entity to ContentValues
     */
    fun toContentValues(templateCampaignEntity: TemplateCampaignEntity): ContentValues {
        val contentValues = ContentValues()
        // An id of -1 marks an entity without a stored row, so _id is left out and only the
        // payload, expiry time and campaign id are written.
        if (templateCampaignEntity.id != -1L) {
            contentValues.put("_id", templateCampaignEntity.id)
        }
        val campaignPayload = templateCampaignEntity.payload
        StorageHelpers.preparePayload(context, sdkInstance, campaignPayload)
        contentValues.put("campaign_payload", campaignPayload)
        contentValues.put("expiry_time", templateCampaignEntity.expiryTime)
        contentValues.put("campaign_id", templateCampaignEntity.campaignId)
        return contentValues
    }

    /**
     * Builds an [TemplateCampaignEntity] from a cursor row
     */
    fun fromCursor(cursor: Cursor): TemplateCampaignEntity? {
        return try {
            // Columns are read by position, so the query must return _id, campaign_id,
            // campaign_payload and expiry_time in that order; expiry comes from index 3 and the
            // payload from index 2.
            val id = cursor.getLong(0)
            val campaignId: String = cursor.getString(1)
            val expiryTime = cursor.getLong(3)
            val campaignPayload: String = cursor.getString(2)
            StorageHelpers.restorePayload(context, sdkInstance, campaignPayload)

            TemplateCampaignEntity(id, campaignId, expiryTime, campaignPayload)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                tag + " fromCursor() :"
            }
            null
        }
    }

    /**
     * Converts JSON into a typed [Bundle]
     */
    fun jsonToBundle(obj: JSONObject): Bundle {
        val bundle = Bundle()
        try {
            // Each value is matched by runtime type, and JSONArray, JSONObject.NULL and any other
            // type are skipped. Example: {"a":"x","n":5,"list":[1]} gives a String "a" and a
            // numeric "n", and "list" is dropped.
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                when (val value = obj[key]) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Long -> bundle.putLong(key, value)
                    // nested objects are converted but not added to the bundle
                    is JSONObject -> jsonToBundle(value)
                }
            }
        } catch (e: JSONException) {
            LogPrinter.print(1, e) {
                tag + " jsonToBundle() : "
            }
        }
        return bundle
    }

    /**
     * Extracts a campaign payload from a database row
     */
    fun getCampaignFromCursor(cursor: Cursor): EntryKey? {
        return try {
            // getColumnIndex gives -1 when the cursor has no campaign_payload column; that case
            // returns null without reading the row.
            val columnIndex = cursor.getColumnIndex("campaign_payload")
            if (columnIndex != -1) {
                val payloadString: String = cursor.getString(columnIndex)
                StorageHelpers.restorePayload(context, sdkInstance, payloadString)

                // A payload that is not valid JSON throws here and is caught below; only top-level
                // scalar values reach the bundle that BundleParser (variant 2) turns into the
                // campaign.
                val bundle = jsonToBundle(JSONObject(payloadString))
                BundleParser(sdkInstance, 2).parse(bundle)
            } else {
                null
            }
        } catch (e: Exception) {
            LogPrinter.print(1, e) {
                tag + " getCampaignFromCursor() : "
            }
            null
        }
    }

    /**
     * Converts the stored last in-app shown time to seconds
     */
    fun updateLastInAppShownTime() {
        // Reads the stored value (0 when preferences or the key are missing), divides it by 1000
        // and writes it back under the same key; putLong takes the value before the key. Each call
        // divides again, so the result is in seconds only if the stored value was still in
        // milliseconds: 5000 becomes 5, and a second call turns that into 0.
        val preferences = PreferenceProvider.getPreferences(context, sdkInstance)
        val lastShown = preferences.prefs?.getLong("MOE_LAST_IN_APP_SHOWN_TIME", 0L) ?: 0L
        preferences.putLong(lastShown / 1000, "MOE_LAST_IN_APP_SHOWN_TIME")
    }

    companion object {
        /**
         * Converts a campaign payload into a persisted entity
         */
        @JvmStatic
        fun toCampaignEntity(campaignPayload: EntryKey): CampaignEntity {
            val campaignId = campaignPayload.campaignId
            val accountMetaId = campaignPayload.accountMeta.id
            // Bundle.getLong returns 0 when the key is absent, so a payload without
            // MOE_MSG_RECEIVED_TIME yields a push message time of 0.
            val pushMessageTime = campaignPayload.payload.getLong("MOE_MSG_RECEIVED_TIME")
            val expiryTime = campaignPayload.expiryTime
            val bundle = campaignPayload.payload

            // Every bundle key is copied into a JSONObject whose string form becomes the stored
            // payload; a key whose put fails is logged and left out, while the other keys are
            // still copied.
            val payload = JSONObject().apply {
                for (key in bundle.keySet()) {
                    runCatching {
                        put(key, bundle[key])
                    }.onFailure { e ->
                        LogPrinter.print(1, e) {
                            " toJson(): "
                        }
                    }
                }
            }.toString()

            return CampaignEntity(campaignId, accountMetaId, pushMessageTime, expiryTime, payload)
        }

        /**
         * Copies the stored tables into the target database and notifies the push module
         */
        @JvmStatic
        fun migrateData(
            context: Context,
            unencryptedSdkInstance: SdkInstance,
            encryptedSdkInstance: SdkInstance,
            unencryptedDbAdapter: DbAdapter,
            encryptedDbAdapter: DbAdapter
        ) {
            // The five arguments plus 8 go into an x_2 holder, and the values used below are read
            // back from its fields by cast: b_2 is the SdkInstance for logging, c the adapter
            // queried, d the adapter inserted into, and f and g the d_2 objects used on each row.
            val holder = x_2(context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter, 8)
            val sdk = holder.b_2 as SdkInstance
            val source = holder.c as DbAdapter
            val target = holder.d as DbAdapter
            val reader = holder.f as d_2
            val writer = holder.g as d_2

            // Each table has its own cursor and try/catch/finally, so a failure in one table is
            // logged and the next table is still copied, and the cursor is closed either way. Rows
            // inserted before a failure stay in the target, and the rest of that table is skipped.
            var attributeCursor: Cursor? = null
            try {
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 0), 3)
                val attrQuery = QuerySpec(SharedBindings.attributeCacheColumns, null, null, 0, 60)
                attributeCursor = source.query("ATTRIBUTE_CACHE", attrQuery)
                // A null cursor or an empty one (moveToFirst is false) inserts nothing; otherwise
                // each row goes through reader and then writer before target.insert.
                if (attributeCursor != null && attributeCursor.moveToFirst()) {
                    do {
                        val modelEntity = reader.p(attributeCursor)
                        target.insert("ATTRIBUTE_CACHE", writer.q(modelEntity))
                    } while (attributeCursor.moveToNext())
                }
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 1), 3)
            } catch (e: Throwable) {
                sdk.logger.log(1, e, MigrationStepMessage(holder, 2))
            } finally {
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 3), 3)
                attributeCursor?.close()
            }

            var keyValueCursor: Cursor? = null
            try {
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 13), 3)
                keyValueCursor = source.query("KEY_VALUE_STORE", QuerySpec(StorageHelpers.keyValueStoreColumns, null, null, 0, 60))
                if (keyValueCursor != null && keyValueCursor.moveToFirst()) {
                    do {
                        val modelEntity = reader.D(keyValueCursor)
                        target.insert("KEY_VALUE_STORE", writer.u(modelEntity))
                    } while (keyValueCursor.moveToNext())
                }
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 14), 3)
            } catch (e: Throwable) {
                sdk.logger.log(1, e, MigrationStepMessage(holder, 15))
            } finally {
                keyValueCursor?.close()
            }

            var dataPointCursor: Cursor? = null
            try {
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 7), 3)
                dataPointCursor = source.query("DATAPOINTS", QuerySpec(TableBindings.dataPointColumns, null, null, 0, 60))
                if (dataPointCursor != null && dataPointCursor.moveToFirst()) {
                    do {
                        val modelEntity = reader.x(dataPointCursor)
                        target.insert("DATAPOINTS", writer.s(modelEntity))
                    } while (dataPointCursor.moveToNext())
                }
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 8), 3)
            } catch (e: Throwable) {
                sdk.logger.log(1, e, MigrationStepMessage(holder, 9))
            } finally {
                dataPointCursor?.close()
            }

            var batchCursor: Cursor? = null
            try {
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 4), 3)
                batchCursor = source.query("BATCH_DATA", QuerySpec(p_2.d, null, null, 0, 60))
                if (batchCursor != null && batchCursor.moveToFirst()) {
                    do {
                        val modelEntity = reader.o(batchCursor)
                        target.insert("BATCH_DATA", writer.r(modelEntity))
                    } while (batchCursor.moveToNext())
                }
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 5), 3)
            } catch (e: Throwable) {
                sdk.logger.log(1, e, MigrationStepMessage(holder, 6))
            } finally {
                batchCursor?.close()
            }

            var userAttributeCursor: Cursor? = null
            try {
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 10), 3)
                userAttributeCursor = source.query("USERATTRIBUTES", QuerySpec(UserAttributeTable.columns, null, null, 0, 60))
                if (userAttributeCursor != null && userAttributeCursor.moveToFirst()) {
                    do {
                        val modelEntity = reader.z(userAttributeCursor)
                        target.insert("USERATTRIBUTES", writer.t(modelEntity))
                    } while (userAttributeCursor.moveToNext())
                }
                SdkLogger.logWithDefaults(sdk.logger, 0, MigrationStepMessage(holder, 11), 3)
            } catch (e: Throwable) {
                sdk.logger.log(1, e, MigrationStepMessage(holder, 12))
            } finally {
                userAttributeCursor?.close()
            }

            // The push module is notified after all five tables, whatever failed, and only when
            // PushManager.b_2 is not null; it receives the original arguments, not the values
            // taken from the holder.
            PushManager.b_2?.onDatabaseMigration(
                context,
                unencryptedSdkInstance,
                encryptedSdkInstance,
                unencryptedDbAdapter,
                encryptedDbAdapter
            )
        }
    }
}
