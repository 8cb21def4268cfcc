/*
 * Returns fixed log message text, picked by an integer kind, as a () -> String, so the text is
 * only built when invoke is called. Each message starts with a component tag and the method it
 * belongs to. The companion holds one shared instance per kind, so callers reuse these objects
 * instead of building new ones. Kinds 12, 13 and 14 have messages but no companion instance, and
 * any kind outside 0–28 gets the run() message from the else branch.
 */
package app.storage

/**
 * Prefix for the storage-clearing and database-deletion messages, kinds 0 to 6.
 */
private const val STORAGE_UTILS_TAG = "Core_StorageUtils"
/**
 * Prefix for the token registration messages, kinds 22 to 28 and the else branch.
 */
private const val TOKEN_HANDLER_TAG = "FCM_6.3.1_TokenRegistrationHandler"

class StorageLogMessages(private val kind: Int) : () -> String {
    /**
     * The templates are re-evaluated on every call. For example, kind 1 returns "Core_StorageUtils
     * clearEncryptedStorage(): will clear storage".
     */
    override fun invoke(): String = when (kind) {
        // Several messages end with ": " and carry no detail of their own.
        0 -> "$STORAGE_UTILS_TAG clearEncryptedSharedPreferences(): "
        1 -> "$STORAGE_UTILS_TAG clearEncryptedStorage(): will clear storage"
        2 -> "$STORAGE_UTILS_TAG clearEncryptedStorage(): completed"
        3 -> "$STORAGE_UTILS_TAG clearEncryptedStorage(): "
        4 -> "$STORAGE_UTILS_TAG deleteEncryptedDatabase(): deleting encrypted storage"
        5 -> "$STORAGE_UTILS_TAG deleteEncryptedDatabase(): completed"
        6 -> "$STORAGE_UTILS_TAG deleteEncryptedDatabase(): "
        // Kinds 7 to 21 use their own literal tags rather than the two constants.
        7 -> "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found."
        8 -> "Core_ApiUtils jsonArrayToStringSet() : "
        9 -> "Core_Utils getAppVersionMeta() : "
        10 -> "Core_Utils hasPermission() : "
        11 -> "Core_Utils isMainThread() : "
        12 -> "Core_Utils isUserRegistered(): User registration is enabled, but the user is not registered."
        13 -> "Core_Utils isUserRegistered(): User registration is enabled and user de-registration is in progress."
        14 -> "Core_Utils isUserRegistered(): User registration is enabled, all checks passed."
        15 -> "Core_Utils isUserRegistered(): User registration is not enabled, the check is not required."
        16 -> "Core_Utils jsonToBundle() : "
        17 -> "Core_Utils postOnMainThread() : "
        18 -> "Core_DeviceUtils getAndroidId()"
        19 -> "Core_Mapper fromJson() : "
        20 -> "FCM_6.3.1_FcmModuleManager initialiseModule() : Initialising FCM module"
        21 -> "FCM_6.3.1_FcmModuleManager onAppBackground() : "
        22 -> "$TOKEN_HANDLER_TAG onAppBackground() : "
        23 -> "$TOKEN_HANDLER_TAG onAppBackground() : "
        24 -> "$TOKEN_HANDLER_TAG processTokenRegistrationResult() : Task<InstanceIdResult> failed. "
        25 -> "$TOKEN_HANDLER_TAG registerForPush() : Will try to register for push"
        26 -> "$TOKEN_HANDLER_TAG registerForPush() : "
        27 -> "$TOKEN_HANDLER_TAG registerForPush() : "
        28 -> "$TOKEN_HANDLER_TAG scheduleTokenRegistrationRetry() : "
        else -> "$TOKEN_HANDLER_TAG run() : Will attempt to register for token"
    }

    companion object {
        /**
         * Each property wraps one kind number, so its text is exactly that branch of invoke.
         */
        val clearSharedPreferencesLog = StorageLogMessages(0)
        val clearStorageStartLog = StorageLogMessages(1)
        val clearStorageDoneLog = StorageLogMessages(2)
        val clearStorageErrorLog = StorageLogMessages(3)
        val deleteDatabaseStartLog = StorageLogMessages(4)
        val deleteDatabaseDoneLog = StorageLogMessages(5)
        val deleteDatabaseErrorLog = StorageLogMessages(6)
        val loadHandlerNotFoundLog = StorageLogMessages(7)
        val jsonArrayToStringSetLog = StorageLogMessages(8)
        val appVersionMetaLog = StorageLogMessages(9)
        val hasPermissionLog = StorageLogMessages(10)
        val isMainThreadLog = StorageLogMessages(11)
        val userRegistrationNotRequiredLog = StorageLogMessages(15)
        val jsonToBundleLog = StorageLogMessages(16)
        val postOnMainThreadLog = StorageLogMessages(17)
        val androidIdLog = StorageLogMessages(18)
        val fromJsonLog = StorageLogMessages(19)
        val initialiseFcmModuleLog = StorageLogMessages(20)
        val fcmAppBackgroundLog = StorageLogMessages(21)
        val tokenAppBackgroundLog = StorageLogMessages(22)
        val tokenAppBackgroundSecondLog = StorageLogMessages(23)
        val processTokenResultLog = StorageLogMessages(24)
        val registerForPushStartLog = StorageLogMessages(25)
        val registerForPushLog = StorageLogMessages(26)
        val registerForPushRetryLog = StorageLogMessages(27)
        val scheduleTokenRetryLog = StorageLogMessages(28)
        /**
         * Kind 29 has no branch of its own and is served by the else case.
         */
        val runTokenRegistrationLog = StorageLogMessages(29)
    }
}
