/*
 * Converts ToplistRecosPayload, whose only field, toplist, is a nullable ToplistEntries, to and
 * from JSON through PrimaryItemAdapter. RecosRootAdapter reaches it for its recos field.
 */
package app.feed.adapter

import app.feed.model.ToplistEntries
import app.feed.model.ToplistRecosPayload
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ToplistItemAdapter : Adapter<ToplistRecosPayload> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "toplist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistRecosPayload {
        var toplist: ToplistEntries? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The reader must already be inside the object that holds toplist; obj() then
                // handles the braces of the nested toplist value.
                0 -> toplist = PrimaryItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // For {"toplist": null} the result is ToplistRecosPayload(null).
        return ToplistRecosPayload(toplist)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistRecosPayload) {
        writer.name("toplist")
        PrimaryItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.toplist)
    }

}
