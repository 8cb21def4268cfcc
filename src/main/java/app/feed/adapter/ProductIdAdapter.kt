/*
 * Maps a one-field JSON object, with productId as a nullable string, to and from
 * PrimaryProductRef. PrimaryAdapter applies it to each element of its primary list.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductRef
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductIdAdapter : Adapter<PrimaryProductRef> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "productId"
    )

    /**
     * Expects the reader to be inside the object already, because the caller's obj() wrapper
     * consumes the opening and closing braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrimaryProductRef {
        var productId: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // For {"productId": null} the result is PrimaryProductRef(null).
        return PrimaryProductRef(productId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrimaryProductRef) {
        writer.name("productId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }

}
