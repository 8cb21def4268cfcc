package app.util.collections

/**
 * Initial capacity of a hash map or set that holds [expectedSize] elements without rehashing.
 */
object HashCapacityKt {

    @JvmStatic
    fun hashCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
