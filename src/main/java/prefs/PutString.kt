package prefs

import android.content.SharedPreferences

/** Stores [value] under [key] in [preferences]; null removes the key. */
fun putString(preferences: SharedPreferences, key: String, value: String?) = preferences.putValue(key, value)
