/*
 * Wraps a nullable SharedPreferences so callers can read and write single values without null
 * checks. When prefs is null, writes do nothing and getters fall back. The no-arg constructor
 * opens a private preferences file through ApplicationContextProvider, and the other constructor
 * accepts any instance or null.
 */
package facebook.prefs

import android.content.Context
import android.content.SharedPreferences
import sdk.ApplicationContextProvider
import sdk.CardSizeDp

class PreferenceStore {
    @JvmField
    val prefs: SharedPreferences?

    constructor() {
        val sharedPreferences = ApplicationContextProvider.getApplicationContext().getSharedPreferences(
            "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE
        )
        CardSizeDp(0)
        prefs = sharedPreferences
    }

    constructor(prefs: SharedPreferences?) {
        this.prefs = prefs
    }

    fun getString(key: String, defaultValue: String?): String? {
        // Unlike getBoolean and getInt, this returns null rather than defaultValue when prefs is
        // null.
        return prefs?.getString(key, defaultValue)
    }

    fun putString(key: String, value: String) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        prefs?.edit()?.putString(key, value)?.apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return prefs?.getInt(key, defaultValue) ?: defaultValue
    }

    /**
     * The value comes before the key here and in putLong, which is the reverse of putString and
     * putBoolean.
     */
    fun putInt(value: Int, key: String) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(value: Long, key: String) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }
}
