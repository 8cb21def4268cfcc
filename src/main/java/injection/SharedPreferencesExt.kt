package injection

import android.content.SharedPreferences

// Single-value writes to SharedPreferences, applied in the background. A null string removes
// the key.

fun SharedPreferences.putString(key: String, value: String?) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

/** Lists are kept as a string set, one entry per item's text. */
fun SharedPreferences.putList(key: String, list: List<*>) {
    edit().putStringSet(key, list.mapTo(LinkedHashSet()) { it.toString() }).apply()
}

fun SharedPreferences.getList(key: String): List<String> =
    getStringSet(key, null)?.toList() ?: emptyList()
