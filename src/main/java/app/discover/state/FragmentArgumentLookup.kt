/*
 * Reads one fragment argument by key and casts it to the type chosen by index: 0 toolbar style, 1
 * Int, 2 to 4 and any unknown index Boolean, 5 list options, 6 display mode, 7 and 8 String. A
 * missing or wrong-typed value falls back to defaultValue, and if that is null, every index except
 * 7 throws IllegalArgumentException naming the key.
 */
package app.discover.state

import androidx.fragment.app.Fragment
import app.navigation.ToolbarStyle
import app.productlist.ProductListFragmentOptions
import app.settings.DisplayMode

class FragmentArgumentLookup(
    private val fragment: Fragment,
    private val key: String,
    private val defaultValue: Any?,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val value = fragment.arguments?.get(key)
        return when (index) {
            0 -> (value as? ToolbarStyle ?: defaultValue) ?: throw IllegalArgumentException(key)
            1 -> (value as? Int ?: defaultValue) ?: throw IllegalArgumentException(key)
            2, 3, 4 -> (value as? Boolean ?: defaultValue) ?: throw IllegalArgumentException(key)
            5 -> (value as? ProductListFragmentOptions ?: defaultValue) ?: throw IllegalArgumentException(key)
            6 -> (value as? DisplayMode ?: defaultValue) ?: throw IllegalArgumentException(key)
            7 -> value as? String ?: defaultValue
            8 -> (value as? String ?: defaultValue) ?: throw IllegalArgumentException(key)
            else -> (value as? Boolean ?: defaultValue) ?: throw IllegalArgumentException(key)
        }
    }
}
