/*
 * Reads and writes PrimaryProductId the same way ProductIdAdapter2 does for PrimaryProductLabel:
 * one "productId" string inside an object that RelatedPrimaryWrapperAdapter opens and closes
 * through obj().
 */
package app.feed.adapter

import app.feed.model.PrimaryProductId
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ProductIdWrapperAdapter : Adapter<PrimaryProductId> {
  val responseNames = listOf("productId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, ): PrimaryProductId {
    var productId: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PrimaryProductId(productId = productId)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrimaryProductId) {
    // The name is written even when productId is null, so the output is "productId": null rather
    // than an absent key.
    writer.name("productId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
  }
}
