package work

/** The application supplies WorkManager's configuration (its worker factory). */
typealias WorkConfigurationProvider = androidx.work.Configuration.Provider
