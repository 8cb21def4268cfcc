package app.feed.model

import app.feed.adapter.RecosDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The products related to the listed product [ids] (the recently viewed ones), at most [limit]:
 * `recos { related { primary { productId } } }`.
 */
data class ItemIdsByListQuery(
    val ids: List<String?>,
    val limit: Int
) : NostoQuery<RecosDataWrapper> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        serializeItemIdsByListQuery(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<RecosDataWrapper> = RecosDataAdapter.obj()

    // No persisted id of this operation is known, so it goes by its name.
    override fun id(): String = OPERATION_NAME

    // Its document, like the other recommendation queries', is not in the app's code.
    override fun document(): String = ""

    override fun name(): String = OPERATION_NAME

    companion object {
        const val OPERATION_NAME = "ItemIdsByList"
    }
}
