/*
 * Builds log lines for migrating five tables: device attributes, data points, attribute cache, key
 * store and batch data. Each line is chosen by an integer code from the companion and ends with
 * helper.e cast to String?. invoke passes every code through to buildMessage, which holds the real
 * mapping, so a new code needs a branch there to get its own text. Codes 0 to 14 each have a text.
 */
package app.session

import androidx.appcompat.widget.x_2
import kotlin.jvm.functions.Function0

/**
 * The helper is read only inside buildMessage, so its value is taken at invoke time.
 */
internal class MigrationLog(private val helper: x_2, private val messageType: Int) : Function0<String> {

    override fun invoke(): String {
        return when (messageType) {
            MigrateDeviceAttributesTable -> buildMessage()
            MigrateDeviceAttributesTableWillMigrate -> buildMessage()
            MigrateDeviceAttributesTableCompleted -> buildMessage()
            MigrateDataPointsTable -> buildMessage()
            MigrateDataPointsTableWillMigrate -> buildMessage()
            MigrateDataPointsTableCompleted -> buildMessage()
            MigrateAttributeCacheTable -> buildMessage()
            MigrateAttributeCacheTableWillMigrate -> buildMessage()
            MigrateAttributeCacheTableCompleted -> buildMessage()
            MigrateAttributeCacheTableCursorClose -> buildMessage()
            MigrateKeyStoreTableWillMigrate -> buildMessage()
            MigrateKeyStoreTableCompleted -> buildMessage()
            MigrateBatchDataTable -> buildMessage()
            MigrateBatchDataTableWillMigrate -> buildMessage()
            MigrateBatchDataTableCompleted -> buildMessage()
            else -> buildMessage()
        }
    }

    private fun buildMessage() : String{
        // The key store has no plain-code constant, so the final fallback gives its bare text, and
        // that fallback also answers any code outside 0 to 14, such as 15 or -1.
        return when (messageType) {
            // Will-migrate and completed texts append helper.e straight after the words with no
            // space; plain-code texts put it after the colon.
            MigrateBatchDataTable -> " migrateBatchDataTable() : ${helper.e as String?}"
            MigrateBatchDataTableWillMigrate -> " migrateBatchDataTable() : will migrate data${helper.e as String?}"
            MigrateBatchDataTableCompleted -> " migrateBatchDataTable() : migration completed${helper.e as String?}"
            MigrateAttributeCacheTable -> " migrateAttributeCacheTable() : ${helper.e as String?}"
            MigrateAttributeCacheTableWillMigrate -> " migrateAttributeCacheTable() : will migrate data${helper.e as String?}"
            MigrateAttributeCacheTableCompleted -> " migrateAttributeCacheTable() : migration completed${helper.e as String?}"
            // Only the attribute cache table has a cursor-closing message.
            MigrateAttributeCacheTableCursorClose -> " migrateAttributeCacheTable() : Closing cursor${helper.e as String?}"
            MigrateDataPointsTable -> " migrateDataPointsTable() : ${helper.e as String?}"
            MigrateDataPointsTableWillMigrate -> " migrateDataPointsTable() : will migrate data${helper.e as String?}"
            MigrateDataPointsTableCompleted -> " migrateDataPointsTable() : migration completed${helper.e as String?}"
            MigrateDeviceAttributesTable -> " migrateDeviceAttributesTable() : ${helper.e as String?}"
            MigrateDeviceAttributesTableWillMigrate -> " migrateDeviceAttributesTable() : will migrate data${helper.e as String?}"
            MigrateDeviceAttributesTableCompleted -> " migrateDeviceAttributesTable() : migration completed${helper.e as String?}"
            MigrateKeyStoreTableWillMigrate -> " migrateKeyStoreTable() : will migrate data${helper.e as String?}"
            MigrateKeyStoreTableCompleted -> " migrateKeyStoreTable() : migration completed${helper.e as String?}"
            else -> " migrateKeyStoreTable() : ${helper.e as String?}"
        }
    }

    /**
     * Each table's codes run in a block of will-migrate, completed, then plain, e.g. batch data
     * uses 4, 5 and 6; the attribute cache adds 3 for cursor close, and the key store has only 13
     * and 14.
     */
    companion object {
        const val MigrateKeyStoreTableCompleted = 14
        const val MigrateKeyStoreTableWillMigrate = 13
        const val MigrateDeviceAttributesTableCompleted = 11
        const val MigrateDeviceAttributesTableWillMigrate = 10
        const val MigrateDeviceAttributesTable = 12
        const val MigrateDataPointsTableCompleted = 8
        const val MigrateDataPointsTableWillMigrate = 7
        const val MigrateDataPointsTable = 9
        const val MigrateBatchDataTableCompleted = 5
        const val MigrateBatchDataTableWillMigrate = 4
        const val MigrateBatchDataTable = 6
        const val MigrateAttributeCacheTableCursorClose = 3
        const val MigrateAttributeCacheTableCompleted = 1
        const val MigrateAttributeCacheTableWillMigrate = 0
        const val MigrateAttributeCacheTable = 2
    }

}
