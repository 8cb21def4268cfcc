package messaging

/** Log lines of the MoEngage FCM module's entry points (vendored core), chosen by kind. */
class MessagingLogMessage(val helper: MessagingHelper, val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> helper.tag + " handlePushPayload() : "
        else -> helper.tag + " registerPushToken() : SDK not initialised, token not registered."
    }
}
