package preferences

/** The calendar's name for [app.prefs.PreferenceStore], the stored-preferences implementation. */
internal typealias VennSharedPreferencesImpl = app.prefs.PreferenceStore
