package navigation

/** The main screen's navigator, as the onboarding screens name it. */
typealias MainActivityRouter = app.ui4.MainNavigator
