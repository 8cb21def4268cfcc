/*
 * Converts between JSON and ToplistProducts, an object whose one field, primary, holds a nullable
 * list of nullable PrimaryProductRef objects that ProductIdAdapter reads and writes.
 * ToplistAdapter calls it through obj().nullable() for its toplist field.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductRef
import app.feed.model.ToplistProducts
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PrimaryAdapter : Adapter<ToplistProducts> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "primary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistProducts {
        var primary: List<PrimaryProductRef?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable accepts a JSON null for the whole field, list reads the
                // array, the inner nullable allows null elements, and obj opens and closes each
                // element object.
                0 -> primary = ProductIdAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ToplistProducts(primary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistProducts) {
        writer.name("primary")
        ProductIdAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.primary)
    }

}
