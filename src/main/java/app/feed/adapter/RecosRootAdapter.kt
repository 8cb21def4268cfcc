/*
 * Handles RecosDataPayload, whose only field, recos, is a nullable ToplistRecosPayload read and
 * written by ToplistItemAdapter. Beneath that sit PrimaryItemAdapter and ProductIdItemAdapter.
 */
package app.feed.adapter

import app.feed.model.RecosDataPayload
import app.feed.model.ToplistRecosPayload
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecosRootAdapter : Adapter<RecosDataPayload> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "recos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecosDataPayload {
        // Stays null until a recos key is read, so the result holds null when the key is missing
        // or JSON null.
        var recos: ToplistRecosPayload? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recos = ToplistItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return RecosDataPayload(recos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecosDataPayload) {
        // The recos name is written before its value, and both go inside the object opened by
        // whichever caller wraps this adapter.
        writer.name("recos")
        ToplistItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recos)
    }

}
