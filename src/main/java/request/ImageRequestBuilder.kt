package request

/** The app's image request builder under the name the profile views call it by. */
typealias ImageRequestBuilder = app.image.request.ImageRequestBuilder
