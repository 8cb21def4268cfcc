/*
 * Converts ToplistRecos, whose only field, toplist, is a nullable ToplistProducts, to and from
 * JSON by passing the nested object to PrimaryAdapter. RecosListAdapter uses it for its recos
 * field.
 */
package app.feed.adapter

import app.feed.model.ToplistProducts
import app.feed.model.ToplistRecos
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ToplistAdapter : Adapter<ToplistRecos> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "toplist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistRecos {
        // Stays null if toplist is missing or JSON null; otherwise it holds the last toplist value
        // read.
        var toplist: ToplistProducts? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> toplist = PrimaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ToplistRecos(toplist)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistRecos) {
        // Writes only the field name and value; the braces come from the caller's obj() wrapper.
        writer.name("toplist")
        PrimaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.toplist)
    }

}
