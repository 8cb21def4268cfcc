/*
 * Builds a device-attribute tracking log line from an integer code when invoke is called, not at
 * construction, so the source's tag is read as it stands at that moment.
 */
package app.ixratec

import kotlin.jvm.functions.Function0

internal class DeviceAttributeLog(private val source: Interceptor2, private val messageType: Int) : Function0<String> {

    override fun invoke(): String {
        return when(messageType) {
            AlreadySent -> buildMessage()
            Sent -> buildMessage()
            else -> {buildMessage()}
        }
    }

    private fun buildMessage(): String{
        return when (messageType) {
            // The tag is appended with no separator, straight after the sentence's full stop.
            AlreadySent -> " trackDeviceAttribute() : Device attribute already sent once will not be sent again." + source.tag
            Sent -> " trackDeviceAttribute() : Device attribute will be sent to server" + source.tag
            else -> " trackDeviceAttribute() : " + source.tag
        }
    }

    companion object {
        const val Sent = 1
        const val AlreadySent = 0

    }
}
