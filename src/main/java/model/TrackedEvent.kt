package model

import org.json.JSONObject

/**
 * An event tracked on a MoEngage instance (vendored core): its name, its properties and when it was
 * made; attribute is the data point the core stores for it (name, properties and time as JSON text).
 */
class TrackedEvent(val name: String, val attributes: JSONObject) {
    var timeStamp: Long = System.currentTimeMillis()
        private set

    val attribute: String
        get() = JSONObject().put("name", name).put("attributes", attributes).put("time", timeStamp).toString()

    override fun toString(): String = "TrackedEvent(name='$name', attributes=$attributes)"

    companion object {
        /** The event a stored data point holds. */
        @JvmStatic
        fun fromDatapoint(attribute: String): TrackedEvent {
            val json = JSONObject(attribute)
            return TrackedEvent(json.getString("name"), json.optJSONObject("attributes") ?: JSONObject())
                .apply { timeStamp = json.optLong("time", timeStamp) }
        }
    }
}
