package app.prefs

import android.content.SharedPreferences

/** Keeps [value] under [key]. */
fun SharedPreferences.saveString(key: String, value: String?) = edit().putString(key, value).apply()
