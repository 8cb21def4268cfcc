/*
 * Reads the same "recos" shape as ProductRecosAdapter but into RecosDataWrapper, passing down
 * through RelatedDataAdapter and RelatedPrimaryAdapter to ProductIdAdapter2, so each "productId"
 * ends up in a PrimaryProductLabel instead of a PrimaryProductId.
 */
package app.feed.adapter

import app.feed.model.RecosDataWrapper
import app.feed.model.RelatedData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecosDataAdapter : Adapter<RecosDataWrapper> {
  val responseNames = listOf("recos")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): RecosDataWrapper {
    var recos: RelatedData? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // A missing "recos" key leaves recos null, the same result as an explicit JSON null.
        0 -> recos = RelatedDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return RecosDataWrapper(recos = recos, )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecosDataWrapper) {
    writer.name("recos")
    RelatedDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recos)
  }
}
