package app.feed.model

/** The "recos" object of the related-products query with tags: its "related" list. */
data class RelatedData(
    val related: RelatedPrimaryData?
)
