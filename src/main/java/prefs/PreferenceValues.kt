package prefs

import android.content.SharedPreferences

/** Stores [value] under [key]; null removes the key. */
fun SharedPreferences.putValue(key: String, value: String?) = edit().putString(key, value).apply()
