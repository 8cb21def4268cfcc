/*
 * Handles RecosDataBody, an object whose sole field, recos, is a nullable ToplistRecosBody.
 * Reading and writing that nested object are handed to TopListAdapter wrapped in obj().nullable().
 */
package app.feed.adapter

import app.feed.model.RecosDataBody
import app.feed.model.ToplistRecosBody
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecosSectionAdapter : Adapter<RecosDataBody> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "recos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecosDataBody {
        var recos: ToplistRecosBody? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around TopListAdapter, and nullable
                // maps a JSON null to a null recos.
                0 -> recos = TopListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A repeated recos key overwrites the earlier value.
        return RecosDataBody(recos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecosDataBody) {
        writer.name("recos")
        TopListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recos)
    }

}
