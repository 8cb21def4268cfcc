package app.feed.model

/** The "related" object of the related-products query with tags: the ids of its "primary" products. */
data class RelatedPrimaryData(
    val primary: List<PrimaryProductLabel?>?
)
