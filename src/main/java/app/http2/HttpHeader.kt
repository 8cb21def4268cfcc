/*
 * An immutable header made of a name and a value, with value equality: two headers are equal only
 * when both the name and the value match exactly, with case counted.
 */
package app.http2

class HttpHeader(val name: String,
                 val value: String) {
    override fun toString(): String {
        return "HttpHeader(name=$name, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpHeader) return false
        if (name != other.name) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // This is the usual 31-multiplier hash, so equal headers always give equal hash codes.
        result = 31 * result + value.hashCode()
        return result
    }

}
