package app.compose

/** The payload of a MoEngage event (vendored core): its properties by name, and whether the user caused it. */
class EventProperties {
    val attributes: LinkedHashMap<String, Any?> = LinkedHashMap()

    var isInteractive: Boolean = true
}
