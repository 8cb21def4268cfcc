package config

/** The app configuration holder, as some screens name it. */
typealias ConfigHolder = app.product2.VennConfig
