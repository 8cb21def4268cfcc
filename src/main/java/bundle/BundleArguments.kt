package bundle

import android.os.Bundle
import androidx.core.os.bundleOf

/** A fragment's arguments holding the given key-value pairs. */
fun createArguments(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
