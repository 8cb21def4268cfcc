package image

/** The app's image request builder under the name the basket toolbar button calls it by. */
typealias ImageRequestBuilder = app.image.request.ImageRequestBuilder
