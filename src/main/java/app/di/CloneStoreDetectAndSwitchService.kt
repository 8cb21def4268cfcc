package app.di

/** The splash screen's name for the clone-store detection and store switch (its dependencies and callbacks). */
typealias CloneStoreDetectAndSwitchService = StoreSwitchContext
