package app.feed.model

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query

/**
 * A recommendation (Nosto) GraphQL query. Their answers are read by their own adapters and kept in
 * no normalized cache, so the root field is the plain `data` object of the Query type.
 */
interface NostoQuery<D : Query.Data> : Query<D> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}

/** The related-products answer of RelatedProductIdsWithTagsQuery (`recos { related { primary } }`). */
typealias RelatedRecosData = ProductRecosData
