/*
 * Reads the "primary" array into a list of PrimaryProductId for the ProductRecosData chain, with
 * the same adapter nesting as RelatedPrimaryAdapter.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductId
import app.feed.model.RelatedProducts
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RelatedPrimaryWrapperAdapter : Adapter<RelatedProducts> {
  val responseNames = listOf("primary")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): RelatedProducts {
    var primary: List<PrimaryProductId?>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // Both the array and each element may be null: a JSON null array gives primary = null, []
        // gives an empty list, and a null entry stays a null element.
        0 -> primary = ProductIdWrapperAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RelatedProducts(primary = primary, )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RelatedProducts) {
    writer.name("primary")
    // Writing runs the same chain, so null entries go back out as JSON nulls.
    ProductIdWrapperAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.primary)
  }
}
