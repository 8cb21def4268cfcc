/*
 * Reads and writes ToplistItems, whose only field, primary, is a nullable list of nullable
 * PrimaryProductKey objects handled by ProductIdRefAdapter. ToplistHolderAdapter calls it for its
 * toplist field.
 */
package app.feed.adapter

import app.feed.model.PrimaryProductKey
import app.feed.model.ToplistItems
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PrimaryHolderAdapter : Adapter<ToplistItems> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "primary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistItems {
        // Stays null when the object has no primary key, so a missing field and an explicit null
        // give the same result.
        var primary: List<PrimaryProductKey?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> primary = ProductIdRefAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ToplistItems(primary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistItems) {
        // There is no beginObject call here because the enclosing obj() wrapper writes the braces
        // around this field.
        writer.name("primary")
        ProductIdRefAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.primary)
    }

}
