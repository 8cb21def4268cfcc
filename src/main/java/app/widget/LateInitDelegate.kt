/*
 * A property delegate that refuses reads until the first write and reports later writes through
 * onSet.
 */
package app.widget

import kotlin.reflect.KProperty

class LateInitDelegate(val onSet: (Any?) -> Unit) {
    /**
     * null is a valid stored value, so the separate flag tracks whether a write has happened.
     */
    var value: Any? = null

    var initialized: Boolean = false

    /**
     * A read before any setValue throws and names the property.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        if (!initialized) {
            throw IllegalStateException("Property ${property.name} should be initialized before get.")
        }
        return value
    }

    // onSet runs only when a value is replaced, not on the first assignment.
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // The old flag is captured before it is set, so only the second and later writes call
        // onSet.
        val wasInitialized = initialized
        initialized = true
        this.value = value
        if (wasInitialized) {
            onSet(value)
        }
    }
}
