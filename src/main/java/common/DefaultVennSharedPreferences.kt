package common

/** The stored preferences implementation, under the name the basket view model casts to. */
typealias DefaultVennSharedPreferences = app.prefs.PreferenceStore
