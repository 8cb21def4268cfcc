/*
 * Handles RecosData, whose single field, recos, is a nullable ToplistRecos object passed to
 * ToplistAdapter, which in turn reaches PrimaryAdapter and ProductIdAdapter.
 */
package app.feed.adapter

import app.feed.model.RecosData
import app.feed.model.ToplistRecos
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecosListAdapter : Adapter<RecosData> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "recos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecosData {
        var recos: ToplistRecos? = null
        loop@ while (true) {
            // Reading stops at the first selectName result other than 0, and recos keeps the last
            // value read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recos = ToplistAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return RecosData(recos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecosData) {
        // Writes recos as JSON null when it is null; otherwise ToplistAdapter writes it as a
        // nested object inside obj() braces.
        writer.name("recos")
        ToplistAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recos)
    }

}
