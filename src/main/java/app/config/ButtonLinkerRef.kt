package app.config

/** The account screens' name for the link handler their Hilt base injects. */
typealias ButtonLinkerRef = app.product2.ButtonLinker
