package app.feed.model

import com.apollographql.apollo3.api.Query

/** The data of the related-products query: its "recos" object. */
data class ProductRecosData(
    val recos: RelatedRecos?
) : Query.Data
