/*
 * Base serializer for enums that maps each constant to its SerialName value, or to its plain name
 * when there is none. Subclasses pass all constants and a default. Both lookup maps are built once
 * at construction and are then used for encoding and decoding.
 */
package com.dorravex.model.shared

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal abstract class EnumIgnoreUnknownSerializer<T : Enum<T>>(
    values: Array<T>,
    private val defaultValue: T
) : KSerializer<T> {
    /**
     * values must be non-empty, or first() throws during construction.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(values.first()::class.simpleName!!, PrimitiveKind.STRING)

    private val lookup: Map<T, String> = values.associateWith { getSerialName(it) }
    /**
     * If two constants share a serial name, the later one wins here.
     */
    private val revLookup: Map<String, T> = values.associateBy { getSerialName(it) }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeString(lookup.getValue(value))
    }

    // Unknown values fall back to the default instead of failing
    override fun deserialize(decoder: Decoder): T {
        return revLookup[decoder.decodeString()] ?: defaultValue
    }

    /**
     * Reads the annotation through reflection on the constant's field, so VisibilityCondition.New
     * gives "new" and BorderType.Box gives "Box".
     */
    private fun getSerialName(serialName: T): String {
        val serial =
            serialName::class.java.getField(serialName.name).getAnnotation(SerialName::class.java)

        return serial?.value ?: serialName.name
    }
}
