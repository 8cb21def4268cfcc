package appstart

/** The splash screen's name for the activity's navigator ([app.navigation.Router]). */
typealias SplashRouter = app.navigation.Router
