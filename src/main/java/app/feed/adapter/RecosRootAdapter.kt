package app.feed.adapter

import app.feed.model.RecosDataPayload
import app.feed.model.ToplistRecosPayload
import app.util.collections.ListUtils
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object RecosRootAdapter : Adapter<RecosDataPayload> {

    /**
     * selectName returns indexes into this list, so "recos" must remain at position 0.
     */
    val RESPONSE_NAMES = ListUtils.listOf(
        "recos"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecosDataPayload {
        var recos: ToplistRecosPayload? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> recos = Adapters.nullable(Adapters.obj(ToplistItemAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // recos stays null if the field never appears before the loop ends.
        return RecosDataPayload(recos)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecosDataPayload) {
        writer.name("recos")
        Adapters.nullable(Adapters.obj(ToplistItemAdapter)).toJson(writer, customScalarAdapters, value.recos)
    }

}
