/*
 * Builds log text around a single string as a Function0, so the text exists only once invoked.
 * invoke picks a template by type. Types 0, 1, 3 and any unlisted type put value before the
 * template, and types 4 to 7 put it after. Types 2 and 8 pass the template and value to
 * HashUtils.concat.
 */
package tracking

import hashing.HashUtils

class StringLogMessage(
    val value: String, val type: Int) :Function0<String> {
    override fun invoke(): String {
        return when (type) {
            0 -> {
                "${value}Core_DataUtils getDeviceId() : "
            }
            1 -> {
                "${value}Core_ReportsManager backgroundSync() : SyncType: "
            }
            2 -> {
                HashUtils.concat("Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : ", value)
            }
            3 -> {
                "${value}Image download failed: "
            }
            4 -> {
                " ------Start of bundle extras------$value"
            }
            5 -> {
                " -------End of bundle extras-------$value"
            }
            6 -> {
                " ------Start of bundle extras------$value"
            }
            7 -> {
                " -------End of bundle extras-------$value"
            }
            8 -> {
                HashUtils.concat("FCM_6.3.1_TokenRegistrationHandler processPushToken() : Token: ", value)
            }
            else -> {
                "${value}PushBase_6.7.1_PermissionHandler trackNotificationStatusChangeEvent() : Event to track: "
            }
        }
    }
}
