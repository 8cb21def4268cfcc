package app.pdp

/** The recommendation entry a homepage category row loads its products under. */
typealias CategoryFilter = ProductRecommendationTypes
