package navigation

/** The activity's screen typefaces and navigation helper (ActivityComponentImpl.provideTypefaces) as the product screens name it. */
typealias NavigationController = app.navigation.Tag2
