/*
 * Models one selectable filter value with the same raw-response round trip as FilterGroup.
 * FilterValueSerializer decodes a FilterValueResponse and converts it with toFilterValue, and
 * serialize writes the three fields back into the raw type. toFilterValue lives in the companion
 * as internal, so FilterGroup's serializer can reuse it for nested values.
 */
package com.dorravex.model.api.filter

import com.dorravex.model.api.BaseResponse
import com.dorravex.model.api.filter.raw.FilterValueResponse
import com.dorravex.model.shared.getDefaultJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = FilterValue.FilterValueSerializer::class)
data class FilterValue(val name: String, val value: String, val isDefault: Boolean) : BaseResponse() {

    override fun deserializeArray(jsonString: String): List<FilterValue> =
        getDefaultJson().decodeFromString<List<FilterValue>>(jsonString)

    override fun deserialize(jsonString: String): FilterValue =
        getDefaultJson().decodeFromString<FilterValue>(jsonString)

    object FilterValueSerializer : KSerializer<FilterValue> {

        // The conversion step is what rejects a missing name or value. The raw decode alone
        // accepts them.
        override fun deserialize(decoder: Decoder): FilterValue {
            val response = decoder.decodeSerializableValue(FilterValueResponse.serializer())
            return response.toFilterValue()
        }

        override fun serialize(encoder: Encoder, value: FilterValue) {
            encoder.encodeSerializableValue(
                FilterValueResponse.serializer(),
                FilterValueResponse(name = value.name, value = value.value, isDefault = value.isDefault),
            )
        }

        override val descriptor: SerialDescriptor
            get() = FilterValueResponse.serializer().descriptor
    }

    companion object {
        /**
         * A missing isDefault becomes false, so {"name":"a","value":"b"} yields isDefault=false. A
         * null name or value throws IllegalArgumentException.
         */
        internal fun FilterValueResponse.toFilterValue(): FilterValue = FilterValue(
            name = requireNotNull(name) { "FilterValue.name cannot be null" },
            value = requireNotNull(value) { "FilterValue.value cannot be null" },
            isDefault = isDefault ?: false,
        )
    }
}
