package extensions

import android.content.SharedPreferences
import android.view.View

/** Shows the view when [visible], else removes it from the layout (GONE); no view, nothing. */
fun View?.setVisible(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Stores [value] under [key] in [preferences]. */
fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}
