package app.config

/** The app configuration holder, as some screens name it. */
typealias DefaultAppConfigProvider = app.product2.VennConfig
