package image

/** The media loader (binding 53) as the product screens name it. */
typealias ImageLoader = mediacache.ImageLoader
