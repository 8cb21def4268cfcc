package app.config

/** The app configuration holder, as some screens name it. */
typealias VennConfigRepository = app.product2.VennConfig
