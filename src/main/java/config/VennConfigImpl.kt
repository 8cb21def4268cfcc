package config

/** The app configuration holder, as some screens name it. */
typealias VennConfigImpl = app.product2.VennConfig
