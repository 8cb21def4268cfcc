package app.config

/** The app configuration holder, as some screens name it. */
typealias ConfigRepository = app.product2.VennConfig
