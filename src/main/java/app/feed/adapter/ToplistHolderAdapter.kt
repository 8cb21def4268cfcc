package app.feed.adapter

import app.feed.model.ToplistItems
import app.feed.model.ToplistRecosResult
import app.util.collections.ListUtils
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ToplistHolderAdapter : Adapter<ToplistRecosResult> {

    /**
     * "toplist" must stay at index 0 because that is the index the when branch checks.
     */
    val RESPONSE_NAMES = ListUtils.listOf(
        "toplist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistRecosResult {
        var toplist: ToplistItems? = null
        loop@ while (true) {
            // Any result other than 0 ends the loop. With no match, toplist stays null and the
            // result is still built.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> toplist = Adapters.nullable(Adapters.obj(PrimaryHolderAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ToplistRecosResult(toplist)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistRecosResult) {
        writer.name("toplist")
        Adapters.nullable(Adapters.obj(PrimaryHolderAdapter)).toJson(writer, customScalarAdapters, value.toplist)
    }

}
