package common

/** The app's typefaces under the name the homepage injects them by (the activity's Tag2). */
typealias Typefaces = app.navigation.Tag2
