package app.di

/** The start-up's name for the info config source ([InfoConfigRepository]). */
typealias InfoConfigService = InfoConfigRepository
