package app.ui4

/** The account screens' name for the app configuration ([app.product2.VennConfig]). */
typealias ProfileRepository = app.product2.VennConfig
