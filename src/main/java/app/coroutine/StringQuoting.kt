package app.coroutine

import kotlinx.serialization.json.JsonPrimitive

/** JSON text helpers. */
object StringQuoting {
    /** Appends [value] to [out] as a quoted, escaped JSON string. */
    @JvmStatic
    fun appendQuoted(value: String, out: StringBuilder) {
        out.append(JsonPrimitive(value).toString())
    }
}
