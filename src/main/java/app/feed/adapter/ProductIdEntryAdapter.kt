/*
 * Maps the one-field JSON object, with productId as a nullable string, to and from
 * PrimaryProductCode, using the same field layout as the other productId adapters in this package.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductCode
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductIdEntryAdapter : Adapter<PrimaryProductCode> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "productId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrimaryProductCode {
        // Starts as null and stays null when productId is missing or JSON null; a string that is
        // present is passed through unchanged.
        var productId: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PrimaryProductCode(productId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrimaryProductCode) {
        // Writes only the field name and value; the surrounding braces come from whichever caller
        // wraps this adapter in obj().
        writer.name("productId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
    }

}
