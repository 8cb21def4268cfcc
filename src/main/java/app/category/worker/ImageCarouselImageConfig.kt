package app.category.worker

/** The image carousel entry under the name the product page and home screens use. */
internal typealias ImageCarouselImageConfig = VImageCarouselImageConfig
