/*
 * Formats a log line for a batch write, update or delete, combining the store's tag, an integer
 * code and the batch's id.
 */
package app.session

import model.BatchInfo
import kotlin.jvm.functions.Function0

internal class BatchLog(private val store: DataStore,
                      private val batch: BatchInfo,
                      private val messageType: Int) : Function0<String> {

    override fun invoke(): String {
        return when (messageType) {
            UpdateBatch -> buildMessage()
            DeleteBatch -> buildMessage()
            else -> {buildMessage()}
        }
    }

    private fun buildMessage(): String{
        // Codes other than 0 and 1 fall through to the writeBatch text, so a new operation needs
        // its own constant and branch here.
        return when (messageType) {
            UpdateBatch -> "${store.tag} updateBatch() : Updating batch, batch-id: ${batch.batchId}"
            DeleteBatch -> "${store.tag} deleteBatch() : Deleting Batch, batch-id: ${batch.batchId}"
            else -> { "${store.tag} writeBatch() : Batch-id: ${batch.batchId}"}
        }
    }

    companion object {
        const val DeleteBatch = 0
        const val UpdateBatch = 1

    }
}
