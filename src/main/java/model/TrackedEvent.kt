package model

import org.json.JSONObject

/** An event tracked on a MoEngage instance (vendored core): its name and its properties. */
class TrackedEvent(val name: String, val attributes: JSONObject) {
    override fun toString(): String = "TrackedEvent(name='$name', attributes=$attributes)"
}
