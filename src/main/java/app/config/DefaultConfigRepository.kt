package app.config

/** The app configuration holder, as some screens name it. */
typealias DefaultConfigRepository = app.product2.VennConfig
