package app.feed.adapter

import app.feed.model.PrimaryProductKey
import app.feed.model.ToplistItems
import app.util.collections.ListUtils
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object PrimaryHolderAdapter : Adapter<ToplistItems> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "primary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistItems {
        var primary: List<PrimaryProductKey?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer list and each entry accept null, so a null entry is kept rather than
                // dropped.
                0 -> primary = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductIdRefAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Absent "primary" yields null, not an empty list. A repeated key keeps the last list
        // read.
        return ToplistItems(primary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistItems) {
        writer.name("primary")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductIdRefAdapter)))).toJson(writer, customScalarAdapters, value.primary)
    }

}
