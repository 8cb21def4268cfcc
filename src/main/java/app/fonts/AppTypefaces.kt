package app.fonts

/** The app's loaded fonts as the product cell factory receives them. */
typealias AppTypefaces = app.ui4.FontTypefaces
