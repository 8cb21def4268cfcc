/*
 * Reads the "primary" array of a toplist into a list of PrimaryProductCode, with each element
 * handled by ProductIdEntryAdapter.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductCode
import app.feed.model.ToplistList
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TopListPrimaryAdapter : Adapter<ToplistList> {
  val responseNames = listOf("primary")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): ToplistList {
    var primary: List<PrimaryProductCode?>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // Same nesting as RelatedPrimaryAdapter: the outer nullable() for a null array, list() for
        // the elements, the inner nullable() for null entries and obj() for each element's braces,
        // so [null] gives a one-element list holding null.
        0 -> primary = ProductIdEntryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ToplistList(primary = primary, )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistList) {
    writer.name("primary")
    ProductIdEntryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.primary)
  }
}
