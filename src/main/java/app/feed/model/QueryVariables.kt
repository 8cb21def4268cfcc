/*
 * Two private helpers do the writing: limit puts an Int under "limit", and strings puts a list of
 * nullable strings under the name it is given. Each public function writes limit first, then the
 * lists its query needs, in the order shown.
 */
package app.feed.model

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

// The variables of the recommendation queries, written as the operations declare them.

private fun JsonWriter.limit(limit: Int, adapters: CustomScalarAdapters) {
    name("limit")
    IntAdapter.toJson(this, adapters, limit)
}

/**
 * name(name) calls the writer's own name method with the parameter, because a String cannot be
 * invoked; null list elements are written as JSON nulls.
 */
private fun JsonWriter.strings(name: String, values: List<String?>, adapters: CustomScalarAdapters) {
    name(name)
    NullableStringAdapter.list().toJson(this, adapters, values)
}

/**
 * The queries without tags send only their limit.
 */
fun serializeMostViewedIdsQuery(writer: JsonWriter, adapters: CustomScalarAdapters, query: MostViewedIdsQuery) =
    writer.limit(query.limit, adapters)

fun serializeMostBoughtIdsQuery(writer: JsonWriter, adapters: CustomScalarAdapters, query: MostBoughtIdsQuery) =
    writer.limit(query.limit, adapters)

fun serializeMostViewedIdsWithTagsQuery(writer: JsonWriter, adapters: CustomScalarAdapters, query: MostViewedIdsWithTagsQuery) {
    writer.limit(query.limit, adapters)
    writer.strings("tags", query.tags, adapters)
}

fun serializeMostBoughtIdsWithTagsQuery(writer: JsonWriter, adapters: CustomScalarAdapters, query: MostBoughtIdsWithTagsQuery) {
    writer.limit(query.limit, adapters)
    writer.strings("tags", query.tags, adapters)
}

/**
 * Writes limit, ids and tags in that order; ids ["p1"] and empty tags give
 * "limit":…,"ids":["p1"],"tags":[], inside an object that the caller opens and closes.
 */
fun serializeRelatedProductIdsWithTagsQuery(writer: JsonWriter, adapters: CustomScalarAdapters, query: RelatedProductIdsWithTagsQuery) {
    writer.limit(query.limit, adapters)
    writer.strings("ids", query.ids, adapters)
    writer.strings("tags", query.tags, adapters)
}
