/*
 * Converts a one-field JSON object, with productId as a nullable string, to and from
 * PrimaryProductToken. PrimaryItemAdapter uses it for each element of the primary list.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductToken
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductIdItemAdapter : Adapter<PrimaryProductToken> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "productId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrimaryProductToken {
        var productId: String? = null
        loop@ while (true) {
            // If productId occurs twice, the second read overwrites the first.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Given {"productId": "x"}, the result is PrimaryProductToken("x").
        return PrimaryProductToken(productId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrimaryProductToken) {
        writer.name("productId")
        // NullableStringAdapter writes a null productId as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }

}
