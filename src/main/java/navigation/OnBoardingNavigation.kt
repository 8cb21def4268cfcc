package navigation

/** The onboarding steps and the current one, as the notifications screen names them. */
typealias OnBoardingNavigation = app.ui4.OnBoardNavigator
