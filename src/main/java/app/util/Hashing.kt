package app.util

/** Hash codes of packed values, as their boxed forms give them. */
object Hashing {
    /** The hash of a packed 64-bit value (such as a colour). */
    @JvmStatic
    fun hash(value: Long): Int = value.hashCode()
}
