package messaging

/** The MoEngage FCM module's helper (vendored core): the tag its log lines carry. */
object MessagingHelper {
    const val tag = "FCM_6.3.1_MessagingHelper"
}
