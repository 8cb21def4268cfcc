package app.feed.adapter

import app.feed.model.ToplistEntries
import app.feed.model.ToplistRecosPayload
import app.util.collections.ListUtils
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ToplistItemAdapter : Adapter<ToplistRecosPayload> {

    /**
     * Index 0 is "toplist". Reordering or adding names must be matched in the when branches.
     */
    val RESPONSE_NAMES = ListUtils.listOf(
        "toplist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistRecosPayload {
        var toplist: ToplistEntries? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> toplist = Adapters.nullable(Adapters.obj(PrimaryItemAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without a "toplist" field the value stays null. A duplicate key keeps the last object
        // read.
        return ToplistRecosPayload(toplist)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistRecosPayload) {
        writer.name("toplist")
        Adapters.nullable(Adapters.obj(PrimaryItemAdapter)).toJson(writer, customScalarAdapters, value.toplist)
    }

}
