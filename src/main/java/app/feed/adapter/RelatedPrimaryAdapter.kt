/*
 * Reads the "primary" array into a list of PrimaryProductLabel, the innermost collection in the
 * RecosDataWrapper chain.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductLabel
import app.feed.model.RelatedPrimaryData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RelatedPrimaryAdapter : Adapter<RelatedPrimaryData> {
  val responseNames = listOf("primary")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): RelatedPrimaryData {
    var primary: List<PrimaryProductLabel?>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // The chain reads inside out: obj() opens each element for ProductIdAdapter2, the inner
        // nullable() allows null elements, list() walks the array and the outer nullable() allows
        // a null array, so [{"productId":"a"}, null] gives [PrimaryProductLabel("a"), null].
        0 -> primary = ProductIdAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RelatedPrimaryData(primary = primary, )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelatedPrimaryData) {
    writer.name("primary")
    ProductIdAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.primary)
  }
}
