package app.util.comparisons

/** Comparisons for Java callers. */
object ComparableUtils {
    /** Compares two values, a null value counting as less than any other (Kotlin's compareValues). */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
