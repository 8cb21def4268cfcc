package app.feed.adapter

import app.feed.model.ToplistProducts
import app.feed.model.ToplistRecos
import app.util.collections.ListUtils
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ToplistAdapter : Adapter<ToplistRecos> {

    /**
     * selectName indexes into this list, so "toplist" at 0 matches the single when branch.
     */
    val RESPONSE_NAMES = ListUtils.listOf(
        "toplist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistRecos {
        var toplist: ToplistProducts? = null
        // The loop stops at the first result other than 0. toplist stays null when the field never
        // appears.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> toplist = Adapters.nullable(Adapters.obj(PrimaryAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ToplistRecos(toplist)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistRecos) {
        writer.name("toplist")
        Adapters.nullable(Adapters.obj(PrimaryAdapter)).toJson(writer, customScalarAdapters, value.toplist)
    }

}
