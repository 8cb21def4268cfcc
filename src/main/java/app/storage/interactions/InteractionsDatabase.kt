package app.storage.interactions

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper
import a4.ConfigResult
import logging.Logger3
import rl.SdkInstance
import storage.StateHolder
import wk.SdkConfig

/**
 * This class interacts with the interactions database maintained for the SDK.
 * @param context Application context
 * @param sdkInstance SdkInstance associated with the SDK
 * @suppress
 */
@Suppress("KDocUnresolvedReference")
internal class InteractionsDatabase(context: Context, sdkInstance: SdkInstance) {

    private val dbHelper: StateHolder<String, SQLiteOpenHelper>

    init {
        val config = sdkInstance.configHolder.config as SdkConfig
        val isEncryptionEnabled = config.storageConfig.isEncryptionEnabled

        val instanceMeta = sdkInstance.instanceMeta
        // Each instance and encryption mode gets its own file: the default instance encrypted uses
        // "MOEInteractions_Encrypted", while an instance named "a" uses
        // "aMOEInteractions_Encrypted_".
        val databaseName = if (isEncryptionEnabled) {
            when {
                instanceMeta.isDefaultInstance -> "MOEInteractions_Encrypted"
                else -> "${instanceMeta.instanceName}MOEInteractions_Encrypted_"
            }
        } else {
            when {
                instanceMeta.isDefaultInstance -> "MOEInteractions"
                else -> "${instanceMeta.instanceName}MOEInteractions_"
            }
        }
        dbHelper = StateHolder(CardSizeWrap (context, sdkInstance, databaseName))
    }

    /**
     * Deletes data from the input [tableName]
     *
     * @param tableName  Name of the table from which data is to be deleted
     * @param whereClause where clause to identify data to be deleted
     * @return Number of rows deleted, -1 on failure
     */
    fun delete2(tableName: String, whereClause: StateHolder<String, Array<String>>?): Int {
        // Every failure is logged and turned into -1, so callers must check for it rather than
        // catch.
        return try {
            val db = dbHelper.secondary.writableDatabase
            // A null whereClause passes null selection, which deletes every row in the table.
            db.delete(
                tableName,
                whereClause?.primary,
                whereClause?.secondary
            )
        } catch (e: Throwable) {
            Logger3.log(1, e) { " delete() : ${dbHelper.primary}" }
            -1
        }
    }

    /**
     * Inserts input data to input table.
     * @param tableName Name of the table into which data is to be inserted
     * @param contentValue data that needs to be inserted
     * @return Row id of the inserted row, -1 on failure
     */
    fun insert2(tableName: String, contentValue: ContentValues): Long {
        return try {
            // With no null-column hack, empty ContentValues cannot form a valid insert, so it
            // returns -1.
            dbHelper.secondary.writableDatabase.insert(tableName, null, contentValue)
        } catch (e: Throwable) {
            Logger3.log(1, e) { " insert() : ${dbHelper.primary}" }
            -1
        }
    }

    /**
     * Retrieves data from the input tableName based on the query parameters
     * @param tableName Name of the table from which data is to be queried.
     * @param queryParams The parameters of the query
     */
    fun query(
        tableName: String,
        queryParams: ConfigResult
    ): Cursor? {
        return try {
            // Reads also open the writable database, so a failure to open it for writing fails the
            // query too.
            val db = dbHelper.secondary.writableDatabase
            db.query(
                tableName,
                queryParams.columns,
                queryParams.selection?.primary,
                queryParams.selection?.secondary,
                queryParams.groupBy,
                queryParams.having,
                queryParams.orderBy,
                if (queryParams.limit == -1) null else queryParams.limit.toString()
            )
        } catch (e: Throwable) {
            Logger3.log(1, e) { " query() : ${dbHelper.primary}" }
            // Callers get null on failure and own any returned cursor, which they must close.
            null
        }
    }

    /**
     * @param tableName  Name of the table in which data is to be updated
     * @param contentValues Data that needs to be updated
     * @param whereClause where clause to identify data to be updated
     * @return Count of rows updated, -1 on failure
     */
    fun update2(
        tableName: String,
        contentValues: ContentValues,
        whereClause: StateHolder<String, Array<String>>
    ): Int {
        return try {
            val db = dbHelper.secondary.writableDatabase
            db.update(
                tableName,
                contentValues,
                whereClause.primary,
                whereClause.secondary
            )
        } catch (e: Throwable) {
            Logger3.log(1, e) { " update() : ${dbHelper.primary}" }
            -1
        }
    }

}
