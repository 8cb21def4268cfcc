/*
 * Formats a short log line naming a table operation and the helper's tag, chosen by an integer
 * code.
 */
package app.session

import database.DatabaseHelper
import kotlin.jvm.functions.Function0

internal class DatabaseOperationLog(private val table: DatabaseHelper,
                                    private val messageType: Int) : Function0<String> {

    override fun invoke(): String {
        return when (messageType) {
            Get -> buildMessage()
            Insert -> buildMessage()
            Put -> buildMessage()
            else -> {buildMessage()}
        }
    }

    private fun buildMessage(): String{
        // Codes outside 0 to 2 all read as update().
        return when (messageType) {
            // The cast to String? throws if tag holds another type, and a null tag prints as the
            // text null.
            Get -> " get() : ${table.tag as String?}"
            Insert -> " insert() : ${table.tag as String?}"
            Put -> " put() : ${table.tag as String?}"
            else -> " update() : ${table.tag as String?}"
        }
    }

    companion object {
        const val Put = 2
        const val Insert = 1
        const val Get = 0

    }
}
