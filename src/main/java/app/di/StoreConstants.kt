package app.di

import android.content.Context
import com.dorravex.kaiia.R
import app.prefs.LocalePrefs

/**
 * A class to house all the different methods for the store constants
 */
class StoreConstants(
    private val context: Context,
    val localeSharedPreferences: LocalePrefs,
) {

    /** The store key for the current user, as the interceptor and the web pages read it. */
    val storeKey: String
        @JvmName("currentStoreKey") get() = getStoreKey()

    /**
     * The store key for the current user.
     */
    fun getStoreKey(): String {
        // If we have explicitly set a store key (for example if we have cloned a store for a different country)
        // then we use it, else we use the default.
        val storeKeyOverride =
            localeSharedPreferences.preferences.getString("storeKeyOverride", null)
        // A null or empty override counts as unset. The store_key string resource is used instead,
        // so the result is never null.
        return storeKeyOverride.takeIf { !it.isNullOrEmpty() }
            ?: context.getString(R.string.store_key)
    }
}
