package preferences

/** The callers' name for [app.prefs.PreferenceStore], the stored-preferences implementation. */
internal typealias VennSharedPreferencesImpl = app.prefs.PreferenceStore
