/*
 * Log text for trackEvent. invoke reads eventName from the shared MultiDispatchHandler at call
 * time, so it shows whatever that field holds when the message is built.
 */
package tracking

import app.handler.MultiDispatchHandler

class TrackEventLogMessage(
    val instance: MultiDispatchHandler,
    val type: Int
) : Function0<String> {
    override fun invoke(): String {
        return when (type) {
            0 -> {
                " trackEvent() : ${instance.eventName as String?}"
            }
            else -> {
                " trackEvent() : ${instance.eventName as String?}"
            }
        }
    }
}
