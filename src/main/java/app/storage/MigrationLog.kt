/*
 * Builds, only when invoked, a migration log text chosen by variant, with the holder's tag
 * appended directly after it. Variants 0–2 name the database step, 3 and 4 the shared-preference
 * step, and any other value gives the generic shared-preference text.
 */
package app.storage

/**
 * Builds migration status log messages
 */
internal class MigrationLog(
    private val holder: MigrationHandler,
    private val variant: Int
) : () -> String {
    override fun invoke(): String {
        return when (variant) {
            0 -> " migrateDatabase() : will migrate Database" + holder.tag
            1 -> " migrateDatabase() : Database migration completed" + holder.tag
            2 -> " migrateDatabase():" + holder.tag
            3 -> " migrateSharedPreference() : " + holder.tag
            4 -> " migrateSharedPreference() : Shared preference migration completed" + holder.tag
            else -> " migrateSharedPreference():" + holder.tag
        }
    }
}
