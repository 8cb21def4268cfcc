package app.prefs

/** The start screen's name for [PreferenceStore], the stored-preferences implementation. */
internal typealias SharedPreference = PreferenceStore
