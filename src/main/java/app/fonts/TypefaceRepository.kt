package app.fonts

/** The app's fonts by type or configured name, under the name the product cell tag uses. */
typealias TypefaceRepository = app.navigation.Tag2
