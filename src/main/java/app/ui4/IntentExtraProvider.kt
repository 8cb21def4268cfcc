/*
 * Reads extraKey from the activity's current intent on each invoke, using kind to pick the
 * expected type and whether a missing value throws.
 */
package app.ui4

import android.app.Activity

class IntentExtraProvider(
    private val activity: Activity,
    private val extraKey: String,
    private val defaultValue: Boolean?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 5 read a Boolean and every other kind reads a String. A missing intent,
            // a missing extra or an extra of another type fails the safe cast and falls back to
            // defaultValue.
            0 -> activity.intent?.extras?.get(extraKey) as? Boolean ?: defaultValue
            // When both the extra and defaultValue are null, this kind throws
            // IllegalArgumentException with the key as its message. Kinds 0, 4 and 6 return null
            // instead.
            1 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            2 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            3 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            // A String kind can still return a Boolean when it falls back to defaultValue, so the
            // result is typed Any?.
            4 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
            5 -> activity.intent?.extras?.get(extraKey) as? Boolean ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            6 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
            7 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            8 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            9 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            10 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            11 -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
            else -> activity.intent?.extras?.get(extraKey) as? String ?: defaultValue
                ?: throw IllegalArgumentException(extraKey.toString())
        }
    }
}
