package navigation

/** The onboarding step directions (NEXT, PREV), as the notifications screen names them. */
typealias OnBoardingAction = app.ui4.NavigationDirection
