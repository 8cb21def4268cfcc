package app.feed.adapter

import app.feed.model.PrimaryProductRef
import app.feed.model.ToplistProducts
import app.util.collections.ListUtils
import graphql.Adapter
import graphql.Adapters
import graphql.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object PrimaryAdapter : Adapter<ToplistProducts> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "primary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistProducts {
        var primary: List<PrimaryProductRef?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list and each element are both nullable, so a JSON null entry stays in place
                // as a null element.
                0 -> primary = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductIdAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing "primary" gives a null list, not an empty one, so callers must handle both
        // cases.
        return ToplistProducts(primary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistProducts) {
        writer.name("primary")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductIdAdapter)))).toJson(writer, customScalarAdapters, value.primary)
    }

}
