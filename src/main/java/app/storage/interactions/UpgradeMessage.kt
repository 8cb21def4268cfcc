/*
 * Builds a log message for one migration step, chosen by an integer code, by joining that step's
 * label to the tag of the given MigrationHandler.
 */
package app.storage.interactions

import app.storage.MigrationHandler

internal class UpgradeMessage(
    private val metadata: MigrationHandler,
    private val messageType: Int,
) : Function0<String> {
    override fun invoke(): String {
        // Codes 1 and 2 give the same text, as do 4 and 5, and any code other than 0 to 6 gets the
        // version 7 label; code 3 with tag "X" gives " upgradeToVersion14() : X".
        return when (this.messageType) {
            0 -> " createAttributeCacheTableIfRequired() : " + this.metadata.tag

            1 -> " portUserAttributeUniqueId() : " + this.metadata.tag
            2 -> " portUserAttributeUniqueId() : " + this.metadata.tag
            3 -> " upgradeToVersion14() : " + this.metadata.tag
            4 -> " upgradeToVersion18() : " + this.metadata.tag
            5 -> " upgradeToVersion18() : " + this.metadata.tag
            6 -> " upgradeToVersion5() " + this.metadata.tag
            else -> " upgradeToVersion7() " + this.metadata.tag
        }
    }
}
