package app.di

/** The home screen's name for the app configuration ([app.product2.VennConfig]). */
typealias AppConfigRepository = app.product2.VennConfig
