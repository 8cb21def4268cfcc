package preferences

/** The callers' name for [app.prefs.LocalePrefs], the stored locale choices. */
typealias LocaleSharedPreferencesImpl = app.prefs.LocalePrefs
