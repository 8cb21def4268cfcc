package storage

/** The callers' name for [app.prefs.PreferenceStore], the stored-preferences implementation. */
typealias VennSharedPreferencesImpl = app.prefs.PreferenceStore
