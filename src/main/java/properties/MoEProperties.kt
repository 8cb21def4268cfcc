package properties

import app.compose.EventProperties

/**
 * Properties of a MoEngage event (vendored core), in the order they were added, held in its
 * payload (primary). A new builder is made with the compiled default-argument constructor call
 * (MoEProperties(29, null)); events are interactive unless the payload says otherwise.
 */
class MoEProperties(mask: Int, marker: Any?) {
    val primary: EventProperties = EventProperties()

    val attributes: Map<String, Any?>
        get() = primary.attributes.keys().asSequence().associateWith { primary.attributes.get(it) }

    /** Adds or replaces one property; the value comes before its name. A null value adds nothing. */
    fun addAttribute(value: Any?, name: String): MoEProperties {
        primary.attributes.put(name, value)
        return this
    }

    fun setAttribute(value: Any?, name: String): MoEProperties = addAttribute(value, name)
}
