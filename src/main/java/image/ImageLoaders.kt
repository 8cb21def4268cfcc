package image

/** The app's image loader under the name the profile views call it by. */
typealias ImageLoaders = app.image.ImageLoaders
