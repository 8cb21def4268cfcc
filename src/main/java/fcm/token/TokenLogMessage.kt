/*
 * Builds the text logged when token processing fails, ending with the controller's tag.
 */
package fcm.token

internal class TokenLogMessage(private val controller: FcmController) {
    fun logMessage(): String = " processToken() : ${controller.tag}"
}
