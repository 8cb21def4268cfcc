/*
 * Handles the middle level of the RecosDataWrapper chain: the "related" object of RelatedData is
 * passed to RelatedPrimaryAdapter, which reads its "primary" list.
 */
package app.feed.adapter

import app.feed.model.RelatedData
import app.feed.model.RelatedPrimaryData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RelatedDataAdapter : Adapter<RelatedData> {
  val responseNames = listOf("related")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): RelatedData {
    var related: RelatedPrimaryData? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // nullable() sits outside obj(), so a JSON null comes back as null without any object
        // being opened; otherwise obj() opens the braces whose fields RelatedPrimaryAdapter's loop
        // reads.
        0 -> related = RelatedPrimaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RelatedData(related = related, )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelatedData) {
    writer.name("related")
    RelatedPrimaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.related)
  }
}
