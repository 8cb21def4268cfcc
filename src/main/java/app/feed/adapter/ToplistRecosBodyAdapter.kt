/*
 * Converts ToplistRecosBody to and from an object with one "toplist" field, whose content
 * TopListPrimaryAdapter reads as the "primary" list.
 */
package app.feed.adapter

import app.feed.model.ToplistList
import app.feed.model.ToplistRecosBody
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TopListAdapter : Adapter<ToplistRecosBody> {
  val responseNames = listOf("toplist")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): ToplistRecosBody {
    var toplist: ToplistList? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // {"toplist": null} and {} both give toplist = null.
        0 -> toplist = TopListPrimaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ToplistRecosBody(toplist = toplist, )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistRecosBody) {
    // The name is always written, so a null toplist is written out as "toplist": null whichever of
    // those inputs produced it.
    writer.name("toplist")
    TopListPrimaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.toplist)
  }
}
