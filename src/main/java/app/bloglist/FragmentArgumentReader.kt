/*
 * Reads one fragment argument on demand, checking its type per kind. A value of the wrong type, a
 * missing key or absent arguments all give null, which is then replaced by the fallback. After
 * that, some kinds accept null while others throw.
 */
package app.bloglist

import androidx.fragment.app.Fragment
import app.settings2.ToolbarMode

/**
 * Reads the argument [key] of [fragment]; [kind] selects the expected type and
 * whether a missing value falls back to [fallback] or fails.
 */
class FragmentArgumentReader<T>(
    private val fragment: Fragment,
    private val key: String,
    private val fallback: Boolean?,
    private val kind: Int,
) : Function0<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Arguments are null when none were set; raw is then null and the fallback path is taken.
        val raw: Any? = fragment.arguments?.get(key)
        // The result is cast to T without a check. A mismatch between the kind's value and T
        // therefore shows up only where the caller uses the result. A String argument found
        // alongside a true fallback still yields the String.
        return when (kind) {
            0 -> raw as? String ?: fallback
            1 -> raw as? String ?: fallback
            // Kinds that end in a throw use the key as the exception message. For example, kind 8
            // with a missing key and a null fallback throws IllegalArgumentException(key), while
            // kind 3 in the same case returns null.
            2 -> raw as? String ?: fallback ?: throw IllegalArgumentException(key)
            3 -> raw as? Boolean ?: fallback
            4 -> raw as? String ?: fallback ?: throw IllegalArgumentException(key)
            5 -> raw as? String ?: fallback
            6 -> raw as? String ?: fallback
            7 -> raw as? String ?: fallback ?: throw IllegalArgumentException(key)
            8 -> raw as? Boolean ?: fallback ?: throw IllegalArgumentException(key)
            9 -> raw as? Boolean ?: fallback ?: throw IllegalArgumentException(key)
            10 -> raw as? Boolean ?: fallback ?: throw IllegalArgumentException(key)
            11 -> raw as? Boolean ?: fallback ?: throw IllegalArgumentException(key)
            12 -> raw as? Boolean ?: fallback ?: throw IllegalArgumentException(key)
            13 -> raw as? Boolean ?: fallback ?: throw IllegalArgumentException(key)
            14 -> raw as? ToolbarMode ?: fallback ?: throw IllegalArgumentException(key)
            15 -> raw as? String ?: fallback ?: throw IllegalArgumentException(key)
            16 -> raw as? String ?: fallback ?: throw IllegalArgumentException(key)
            17 -> raw as? String ?: fallback
            18 -> raw as? Boolean ?: fallback ?: throw IllegalArgumentException(key)
            19 -> raw as? String ?: fallback
            20 -> raw as? String ?: fallback ?: throw IllegalArgumentException(key)
            21 -> raw as? String ?: fallback
            22 -> raw as? Int ?: fallback
            23 -> raw as? String ?: fallback
            24 -> raw as? Boolean ?: fallback ?: throw IllegalArgumentException(key)
            25 -> raw as? String ?: fallback ?: throw IllegalArgumentException(key)
            26 -> raw as? Int ?: fallback ?: throw IllegalArgumentException(key)
            27 -> raw as? Int ?: fallback ?: throw IllegalArgumentException(key)
            28 -> raw as? Int ?: fallback ?: throw IllegalArgumentException(key)
            else -> raw as? String ?: fallback ?: throw IllegalArgumentException(key)
        } as T
    }
}
