package app.compose

/** The payload of a MoEngage event (vendored core): its properties by name, and whether the user caused it. */
class EventProperties {
    val attributes: LinkedHashMap<String, Any?> = LinkedHashMap()

    var isInteractive: Boolean = true

    /** The name of the attribute being put, as the putAttr* log lines read it. */
    var name: String? = null
}
