package app.compose

import org.json.JSONObject

/** The payload of a MoEngage event (vendored core): its properties by name, and whether the user caused it. */
class EventProperties {
    val attributes: JSONObject = JSONObject()

    var isInteractive: Boolean = true

    /** The name of the attribute being put, as the putAttr* log lines read it. */
    var name: String? = null

    /** A copy of the properties, as the event that carries them holds them. */
    fun build(): JSONObject = JSONObject(attributes.toString())

    companion object {
        /** An attribute name must hold more than blanks. */
        @JvmStatic
        fun validateName(name: String) {
            require(name.isNotBlank()) { "Attribute name cannot be blank." }
        }
    }
}
