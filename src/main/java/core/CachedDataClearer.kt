package core

/** Clears the cached customer and store data (logout, store or country switch). */
typealias CachedDataClearer = app.di.UserDataResetter
