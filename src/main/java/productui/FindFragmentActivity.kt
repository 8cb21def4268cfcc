package productui

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** The FragmentActivity [context] is or wraps, or null when there is none. */
fun findFragmentActivity(context: Context?): FragmentActivity? = when (context) {
    is FragmentActivity -> context
    is ContextWrapper -> findFragmentActivity(context.baseContext)
    else -> null
}
