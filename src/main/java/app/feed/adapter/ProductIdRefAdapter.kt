/*
 * Converts a one-field JSON object, with productId as a nullable string, to and from
 * PrimaryProductKey. PrimaryHolderAdapter applies it to each element of its primary list.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductKey
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductIdRefAdapter : Adapter<PrimaryProductKey> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "productId"
    )

    /**
     * Runs between the beginObject and endObject calls made by the calling obj() wrapper, so it
     * never reads braces itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrimaryProductKey {
        var productId: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PrimaryProductKey(productId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrimaryProductKey) {
        // The key is always written, even when its value is null.
        writer.name("productId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }

}
