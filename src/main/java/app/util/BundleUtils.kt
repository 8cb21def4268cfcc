package app.util

import android.os.Bundle
import androidx.core.os.bundleOf

/** Fragment arguments. */
object BundleUtils {
    /** A bundle holding each key with its value. */
    @JvmStatic
    fun createBundle(vararg entries: Pair<String, Any?>): Bundle = bundleOf(*entries)
}
