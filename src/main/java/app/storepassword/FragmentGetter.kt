/*
 * Callable that returns the wrapped fragment on every call, whatever the variant.
 */
package app.storepassword

import androidx.fragment.app.Fragment

class FragmentGetter(
    private val variant: Int,
    private val fragment: Fragment
) : () -> Any {
    override operator fun invoke(): Any = when (variant) {
        else -> fragment
    }
}
