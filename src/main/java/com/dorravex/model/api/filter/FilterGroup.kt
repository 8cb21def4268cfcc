/*
 * Models a filter group that is read from JSON through a raw response type. FilterGroupSerializer
 * decodes a FilterGroupResponse, requires that id, title, type and filters are present, and turns
 * each raw value into a FilterValue with toFilterValue. Encoding goes the other way, copying the
 * fields back into the raw types. The descriptor comes from the raw serializer, so both directions
 * share one wire shape. deserialize and deserializeArray use getDefaultJson, and the
 * @Serializable(with=) annotation routes them through this serializer.
 */
package com.dorravex.model.api.filter

import com.dorravex.model.api.BaseResponse
import com.dorravex.model.api.filter.FilterValue.Companion.toFilterValue
import com.dorravex.model.api.filter.raw.FilterGroupResponse
import com.dorravex.model.api.filter.raw.FilterValueResponse
import com.dorravex.model.shared.getDefaultJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FilterGroup.FilterGroupSerializer::class)
data class FilterGroup(
    val id: String,
    val title: String,
    val type: String,
    val filters: List<FilterValue>,
) : BaseResponse() {

    /**
     * Each array element goes through FilterGroupSerializer, so a single element with a null
     * required field makes the whole list fail.
     */
    override fun deserializeArray(jsonString: String): List<FilterGroup> =
        getDefaultJson().decodeFromString<List<FilterGroup>>(jsonString)

    override fun deserialize(jsonString: String): FilterGroup =
        getDefaultJson().decodeFromString<FilterGroup>(jsonString)

    object FilterGroupSerializer : KSerializer<FilterGroup> {
        // requireNotNull throws IllegalArgumentException at the first null field, checked in the
        // order id, title, type, filters. An empty filters list passes and maps to an empty list.
        private fun FilterGroupResponse.toFilterGroup(): FilterGroup {
            return FilterGroup(
                id = requireNotNull(id) { "FilterGroup.id cannot be null" },
                title = requireNotNull(title) { "FilterGroup.id cannot title be null" },
                type = requireNotNull(type) { "FilterGroup.type cannot be null" },
                filters = requireNotNull(filters) { "FilterGroup.filters cannot be null" }.map { it.toFilterValue() },
            )
        }

        override fun deserialize(decoder: Decoder): FilterGroup {
            val response = decoder.decodeSerializableValue(FilterGroupResponse.serializer())
            return response.toFilterGroup()
        }

        // FilterGroupResponse is built by position, so the argument order here must match its
        // constructor.
        override fun serialize(encoder: Encoder, value: FilterGroup) {
            encoder.encodeSerializableValue(
                FilterGroupResponse.serializer(),
                FilterGroupResponse(
                    value.id,
                    value.title,
                    value.type,
                    value.filters.map { FilterValueResponse(it.name, it.value, it.isDefault) },
                ),
            )
        }

        // Borrowing the raw descriptor keeps the element names and structure identical to
        // FilterGroupResponse.
        override val descriptor: SerialDescriptor
            get() = FilterGroupResponse.serializer().descriptor
    }
}
