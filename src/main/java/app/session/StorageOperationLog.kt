/*
 * Maps an integer code to a fixed log line for one step of the store's work: events, user and
 * device attributes, clearing data, batches, interaction data, user ids, data points and
 * expired-data removal. Each line is the method name, sometimes a short phrase, and then the
 * store's tag read at invoke time. invoke sends every code to buildMessage, which alone decides
 * the text. Codes 0 to 28 each have a branch, and the companion lists them from highest to lowest.
 */
package app.session

import kotlin.jvm.functions.Function0

/**
 * Holds only the store and the code; no text is built until invoke runs, and each call builds it
 * anew.
 */
internal class StorageOperationLog(private val store: DataStore,
                                         private val messageType: Int) : Function0<String> {

    override fun invoke(): String {
        // Each branch returns buildMessage(), so the result for a code is exactly what
        // buildMessage gives for it.
        return when (messageType) {
            AddEvent -> buildMessage()
            UpdateAttribute -> buildMessage()
            AddAttribute -> buildMessage()
            AddOrUpdateAttribute -> buildMessage()
            UpdateDeviceAttribute -> buildMessage()
            AddDeviceAttribute -> buildMessage()
            AddOrUpdateDeviceAttribute -> buildMessage()
            ClearCachedData -> buildMessage()
            ClearTrackedData -> buildMessage()
            ClearData -> buildMessage()
            DeleteBatch -> buildMessage()
            DeleteInteractionData -> buildMessage()
            DeleteInteractionDataDeleting -> buildMessage()
            GetAttributeName -> buildMessage()
            GetBatchedData -> buildMessage()
            GetBatchedDataCreating -> buildMessage()
            GetBatchedDataCreated -> buildMessage()
            GenerateUniqueId -> buildMessage()
            GetCurrentUserId -> buildMessage()
            GetCurrentUserIdPresent -> buildMessage()
            GetCurrentUserIdGenerating -> buildMessage()
            GetDataPoints -> buildMessage()
            GetDataPointsCursor -> buildMessage()
            GetDataPointsCursorEmpty -> buildMessage()
            GetDeviceAttributeByName -> buildMessage()
            GetUserUniqueId -> buildMessage()
            IsAttributePresentInCache -> buildMessage()
            RemoveExpiredData -> buildMessage()
            RemoveExpiredDataDeleting -> buildMessage()
            else -> {buildMessage()}
        }
    }

    private fun buildMessage(): String{
        // Any code outside 0 to 28 reaches the fallback and logs as
        // removeUserConfigurationOnLogout, e.g. 29 or -1.
        return when (messageType) {
            AddEvent -> " addEvent(): ${store.tag}"
            // Phrased messages such as this one append the tag straight after the last word
            // without a space, while bare ones put it after the colon.
            UpdateAttribute -> " addOrUpdateAttribute() : Updating attribute${store.tag}"
            AddAttribute -> " addOrUpdateAttribute() : Adding attribute${store.tag}"
            AddOrUpdateAttribute -> " addOrUpdateAttribute() : ${store.tag}"
            UpdateDeviceAttribute -> " addOrUpdateDeviceAttribute() : Updating device attribute${store.tag}"
            AddDeviceAttribute -> " addOrUpdateDeviceAttribute() : Add device attribute${store.tag}"
            AddOrUpdateDeviceAttribute -> " addOrUpdateDeviceAttribute() : ${store.tag}"
            ClearCachedData -> " clearCachedData() : ${store.tag}"
            ClearTrackedData -> " clearTrackedData(): ${store.tag}"
            ClearData -> " clearData() : Clearing data${store.tag}"
            DeleteBatch -> " deleteBatch() : ${store.tag}"
            DeleteInteractionData -> " deleteInteractionData() : Deleting datapoints${store.tag}"
            DeleteInteractionDataDeleting -> " deleteInteractionData() : ${store.tag}"
            // Several codes share one text, e.g. 14, 15 and 16 all produce the same getBatchedData
            // line, so the output alone cannot tell them apart.
            GetAttributeName -> " getAttributeByName() : ${store.tag}"
            GetBatchedData -> " getBatchedData() : ${store.tag}"
            GetBatchedDataCreating -> " getBatchedData() : ${store.tag}"
            GetBatchedDataCreated -> " getBatchedData() : ${store.tag}"
            // Code 17 reads as part of getCurrentUserId, as do codes 18 to 20.
            GenerateUniqueId -> " getCurrentUserId() : Generating new unique-id${store.tag}"
            GetCurrentUserId -> " getCurrentUserId() : unique-id present in DB${store.tag}"
            GetCurrentUserIdGenerating -> " getCurrentUserId() : generating unique id from fallback, something went wrong.${store.tag}"
            GetCurrentUserIdPresent -> " getCurrentUserId() : reading unique id from shared preference.${store.tag}"
            GetDataPoints -> " getDataPoints() : ${store.tag}"
            // Code 22 carries the Empty Cursor text while 23 shows only the method name, so the
            // number chosen decides the text, whatever the constant is called.
            GetDataPointsCursor -> " getDataPoints() : Empty Cursor${store.tag}"
            GetDataPointsCursorEmpty -> " getDataPoints() : ${store.tag}"
            GetDeviceAttributeByName -> " getDeviceAttributeByName() : ${store.tag}"
            GetUserUniqueId -> " getUserUniqueId() : ${store.tag}"
            IsAttributePresentInCache -> " isAttributePresentInCache() : ${store.tag}"
            RemoveExpiredData -> " removeExpiredData() : Deleting expired data${store.tag}"
            RemoveExpiredDataDeleting -> " removeExpiredData() : ${store.tag}"
            else -> " removeUserConfigurationOnLogout() : ${store.tag}"
        }
    }

    /**
     * These codes apply only to this class; other log classes reuse the same numbers for different
     * messages, such as 10 meaning DeleteBatch here but device-attribute will-migrate in
     * MigrationLog.
     */
    companion object {
        const val RemoveExpiredDataDeleting = 28
        const val RemoveExpiredData = 27
        const val IsAttributePresentInCache = 26
        const val GetUserUniqueId = 25
        const val GetDeviceAttributeByName = 24
        const val GetDataPointsCursorEmpty = 23
        const val GetDataPointsCursor = 22
        const val GetDataPoints = 21
        const val GetCurrentUserIdGenerating = 20
        const val GetCurrentUserIdPresent = 19
        const val GetCurrentUserId = 18
        const val GenerateUniqueId = 17
        const val GetBatchedDataCreated = 16
        const val GetBatchedDataCreating = 15
        const val GetBatchedData = 14
        const val GetAttributeName = 13
        const val DeleteInteractionDataDeleting = 12
        const val DeleteInteractionData = 11
        const val DeleteBatch = 10
        const val ClearData = 9
        const val ClearTrackedData = 8
        const val ClearCachedData = 7
        const val AddOrUpdateDeviceAttribute = 6
        const val AddDeviceAttribute = 5
        const val UpdateDeviceAttribute = 4
        const val AddOrUpdateAttribute = 3
        const val AddAttribute = 2
        const val UpdateAttribute = 1
        const val AddEvent = 0

    }
}
