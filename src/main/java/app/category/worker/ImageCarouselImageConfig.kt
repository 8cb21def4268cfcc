package app.category.worker

/** The image carousel entry under the name the product page and home screens use. */
typealias ImageCarouselImageConfig = VImageCarouselImageConfig
