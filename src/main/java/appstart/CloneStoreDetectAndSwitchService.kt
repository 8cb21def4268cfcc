package appstart

/** The splash screen's name for the clone-store detection and store switch ([app.di.StoreSwitchContext]). */
typealias CloneStoreDetectAndSwitchService = app.di.StoreSwitchContext
