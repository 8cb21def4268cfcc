package app.navigation

/** The callers' name for the app's navigator ([Router], implemented by app.ui4.AppNavigator). */
typealias ProductNavigator = Router

/** The callers' names for the app's fonts ([Tag2], loaded by app.ui4.FontTypefaces). */
typealias AppTypeFace = Tag2

typealias Typefaces = Tag2
