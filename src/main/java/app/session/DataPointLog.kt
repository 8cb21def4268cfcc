/*
 * Formats a log line about a data point, using the store's tag and an integer code given at
 * construction.
 */
package app.session

import model.DataPoint
import kotlin.jvm.functions.Function0

internal class DataPointLog(private val store: DataStore,
                                 private val dataPoint: DataPoint,
                                 private val messageType: Int) : Function0<String> {

    override fun invoke(): String {
        return when (messageType) {
            AddEvent -> buildMessage()
            else -> {buildMessage()}
        }
    }

    private fun buildMessage(): String{
        return when (messageType) {
            // Only code 0 prints just the event; every other code prints the whole data point
            // through its string form.
            AddEvent -> "${store.tag} addEvent() Event : ${dataPoint.event}"
            else -> {"${store.tag} deleteDataPoint() : Deleting data point: $dataPoint"}
        }
    }

    companion object {
        const val AddEvent = 0

    }
}
