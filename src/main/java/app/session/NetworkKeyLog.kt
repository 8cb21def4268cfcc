/*
 * Formats a log line for storing a user session, storing a network data key, or batch writes, with
 * the store's tag after the method name.
 */
package app.session

import kotlin.jvm.functions.Function0

internal class NetworkKeyLog(private val store: DataStore, private val messageType: Int) : Function0<String> {

    override fun invoke(): String {
        return when(messageType) {
            StoreUserSession -> buildMessage()
            UpdateBatch -> buildMessage()
            StoreNetworkDataKey -> buildMessage()
            else -> {buildMessage()}
        }
    }

    private fun buildMessage(): String{
        // Codes outside 0 to 2 fall back to writeBatch, and UpdateBatch here is 2, unlike 1 in
        // BatchLog.
        return when (messageType) {
            UpdateBatch -> " updateBatch() : ${store.tag}"
            StoreNetworkDataKey -> " storeNetworkDataEncryptionKey(): ${store.tag}"
            StoreUserSession -> " storeUserSession() : ${store.tag}"
            else -> { " writeBatch() : ${store.tag}"}
        }
    }

    companion object {
        const val StoreNetworkDataKey = 0
        const val UpdateBatch = 2
        const val StoreUserSession = 1

    }
}
