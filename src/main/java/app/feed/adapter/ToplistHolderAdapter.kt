/*
 * Converts ToplistRecosResult, whose single field, toplist, is a nullable ToplistItems, to and
 * from JSON through PrimaryHolderAdapter. RecosHolderAdapter calls it for its recos field.
 */
package app.feed.adapter

import app.feed.model.ToplistItems
import app.feed.model.ToplistRecosResult
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ToplistHolderAdapter : Adapter<ToplistRecosResult> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "toplist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistRecosResult {
        var toplist: ToplistItems? = null
        loop@ while (true) {
            // Index 0 means toplist; any other result from selectName ends the loop, and the
            // object is built from what was read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> toplist = PrimaryHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ToplistRecosResult(toplist)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistRecosResult) {
        writer.name("toplist")
        // A null toplist becomes JSON null; otherwise PrimaryHolderAdapter writes the nested
        // object's fields between obj() braces.
        PrimaryHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.toplist)
    }

}
