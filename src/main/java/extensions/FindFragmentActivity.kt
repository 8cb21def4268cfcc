package extensions

import android.content.Context
import androidx.fragment.app.FragmentActivity

/** The FragmentActivity this context is, or wraps; null when there is none. */
fun Context.findFragmentActivity(): FragmentActivity? = productui.findFragmentActivity(this)
