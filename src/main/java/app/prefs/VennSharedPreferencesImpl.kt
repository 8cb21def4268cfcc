package app.prefs

/** The callers' name for [PreferenceStore], the stored-preferences implementation. */
typealias VennSharedPreferencesImpl = PreferenceStore
