package ex

/** The shrunk name of the standard library's range helpers: [b] is `coerceIn` for floats. */
object k_2 {
    @JvmStatic
    fun b(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
