package app.di

import android.content.Context

/**
 * The feature modules installed on demand, as the splash screen checks them before the clone-store
 * detection: their names are kept in the "split_install" preferences under "storedModules".
 */
class SplitInstallSharedPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("split_install", Context.MODE_PRIVATE)

    val storedModules: Set<String>
        get() = preferences.getStringSet("storedModules", null) ?: emptySet()
}
