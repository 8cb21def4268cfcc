package app.category2

import androidx.fragment.app.Fragment

/**
 * Reads one argument of a fragment: the value stored under key, or defaultValue when the
 * fragment has no arguments or no value under that key. variant only tells the call sites apart.
 */
class FragmentArgumentProvider<T>(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: T,
    private val variant: Int = 0,
) : () -> T {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): T {
        val arguments = fragment.arguments ?: return defaultValue
        return if (arguments.containsKey(key)) arguments.get(key) as T else defaultValue
    }
}
