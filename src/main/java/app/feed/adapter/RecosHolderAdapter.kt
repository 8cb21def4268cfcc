/*
 * Reads and writes RecosDataEnvelope, an object whose only field, recos, is a nullable
 * ToplistRecosResult handled by ToplistHolderAdapter. From here the chain runs through
 * PrimaryHolderAdapter down to ProductIdRefAdapter.
 */
package app.feed.adapter

import app.feed.model.RecosDataEnvelope
import app.feed.model.ToplistRecosResult
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecosHolderAdapter : Adapter<RecosDataEnvelope> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "recos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecosDataEnvelope {
        var recos: ToplistRecosResult? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the braces of the nested recos object, and nullable lets recos
                // itself be JSON null.
                0 -> recos = ToplistHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing recos key leaves recos as null.
        return RecosDataEnvelope(recos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecosDataEnvelope) {
        writer.name("recos")
        ToplistHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recos)
    }

}
