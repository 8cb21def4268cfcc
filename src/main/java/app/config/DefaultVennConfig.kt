package app.config

/** The app configuration holder, as some screens name it. */
typealias DefaultVennConfig = app.product2.VennConfig
