/*
 * Builds the related-products recommendation request from a list of ids and a limit:
 * serializeVariables writes the two variables under the names OPERATION_DOCUMENT declares, and the
 * answer is read into RecosDataWrapper through RecosDataAdapter. id, document and name hand back
 * the companion's constants. equals and hashCode depend only on ids and limit, so two queries
 * built from equal lists and the same limit compare equal.
 */
package app.feed.model

import app.feed.adapter.RecosDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The ids of the products related to a list of products (the recently viewed ones), at most
 * [limit]: recos.related.primary of the recommendations endpoint.
 */
class ItemIdsByListQuery(
    val ids: List<String?>,
    val limit: Int,
) : Query<RecosDataWrapper> {

    /**
     * Each name must match a variable of OPERATION_DOCUMENT; ids goes out as a JSON array whose
     * null elements stay null, so ["a", null] is written as "ids":["a",null].
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("ids")
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, ids)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
    }

    /**
     * obj() wraps RecosDataAdapter so it reads the answer's data as a JSON object.
     */
    override fun adapter(): Adapter<RecosDataWrapper> = RecosDataAdapter.obj()

    /**
     * The same plain data root of the Query type that NostoQuery gives its queries.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun equals(other: Any?): Boolean =
        other is ItemIdsByListQuery && ids == other.ids && limit == other.limit

    /**
     * Kept in step with equals: the list's hash times 31 plus the limit, so a limit of 10 adds 10.
     */
    override fun hashCode(): Int = ids.hashCode() * 31 + limit

    override fun toString(): String = "ItemIdsByListQuery(ids=$ids, limit=$limit)"

    companion object {
        const val OPERATION_NAME = "ItemIdsByList"

        /**
         * $limit is Int!, which is why limit is an Int that is always written, while $ids is a
         * list of nullable strings.
         */
        const val OPERATION_DOCUMENT =
            "query ItemIdsByList(\$ids: [String], \$limit: Int!) { recos { related(productIds: \$ids, limit: \$limit) { primary { productId } } } }"

        /** The SHA-256 of the document, as persisted queries name it. */
        const val OPERATION_ID = "0f218eeb8099bf518e46ada40e243cb7f954601a6c7f172af2b4533554ff666c"
    }
}
