package settings

/** The app configuration as the graph's provider module and the OTP screen name it. */
typealias AppConfig = app.product2.AppConfig
