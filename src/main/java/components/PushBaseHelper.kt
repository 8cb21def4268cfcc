package components

/** The MoEngage push module's public helper (vendored core): the tag its log lines carry. */
object PushBaseHelper {
    const val tag = "PushBase_6.7.1_MoEPushHelper"
}
