/*
 * Reads and writes ToplistEntries, whose single field, primary, is a nullable list of nullable
 * PrimaryProductToken objects parsed by ProductIdItemAdapter. ToplistItemAdapter reaches it
 * through obj().nullable().
 */
package app.feed.adapter

import app.feed.model.PrimaryProductToken
import app.feed.model.ToplistEntries
import app.util.collections.ListUtils
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PrimaryItemAdapter : Adapter<ToplistEntries> {

    val RESPONSE_NAMES = ListUtils.listOf(
        "primary"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToplistEntries {
        var primary: List<PrimaryProductToken?>? = null
        // Each selectName result of 0 overwrites primary, so if the key appears twice the later
        // value wins; any other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> primary = ProductIdItemAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ToplistEntries(primary)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ToplistEntries) {
        // A null primary is written as JSON null because of the outer nullable wrapper.
        writer.name("primary")
        ProductIdItemAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.primary)
    }

}
