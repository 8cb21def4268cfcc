package arguments

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A fragment's argument under [key], read from its arguments each time the property is read; a
 * missing bundle or key reads as null.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> argument(key: String): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> fragment.arguments?.get(key) as T }

/**
 * A fragment's argument under [key], read from its arguments each time the property is read; a
 * missing bundle or key reads as [default].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> fragmentArgument(key: String, default: T?): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> (fragment.arguments?.get(key) ?: default) as T }
