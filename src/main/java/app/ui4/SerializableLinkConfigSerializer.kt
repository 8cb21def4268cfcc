/*
 * Reads and writes SerializableLinkConfig as a structure of nine optional elements, one string and
 * eight nullable values. The descriptor fixes each element's name and index, and both deserialize
 * and serialize address elements by those indices, so all three must stay in the same order. On
 * reading, an absent type becomes an empty string and every other absent field stays null. On
 * writing, a field is skipped when it equals that default, unless the encoder asks for defaults.
 */
package app.ui4

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import com.dorravex.model.theme.base.ImageTheme

/**
 * Serializer for [SerializableLinkConfig].
 */
public object SerializableLinkConfigSerializer : GeneratedSerializer<SerializableLinkConfig> {
  /**
   * The order of the addElement calls sets each index from 0 to 8. The true flag marks every
   * element optional, so input may leave any of them out.
   */
  override public val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorravex.android.ui.SerializableLinkConfig", this, 9).apply {
    addElement("type", true)
    addElement("title", true)
    addElement("blogTitle", true)
    addElement("fallbackWebUrl", true)
    addElement("payload", true)
    addElement("payloadAndroid", true)
    addElement("requiredTag", true)
    addElement("imageUrl", true)
    addElement("image", true)
  }

  /**
   * Positions match the descriptor. Only type, at 0, is non-nullable, and image at 8 uses
   * ImageTheme's serializer.
   */
  override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    ImageTheme.serializer().nullable)

  override public fun deserialize(decoder: Decoder): SerializableLinkConfig {
    val composite = decoder.beginStructure(descriptor)
    // The loop below then reads elements by index, in whatever order the input supplies them.
    composite.decodeSequentially()
    var type: String? = null
    var title: String? = null
    var blogTitle: String? = null
    var fallbackWebUrl: String? = null
    var payload: String? = null
    var payloadAndroid: String? = null
    var requiredTag: String? = null
    var imageUrl: String? = null
    var image: ImageTheme? = null
    var done = false
    // Runs until DECODE_DONE. A repeated key overwrites the earlier value, and each nullable read
    // receives the previous value as its old value.
    while (!done) {
      // Any index outside 0 to 8 throws UnknownFieldException.
      when (val index = composite.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> done = true
        // type goes through decodeStringElement, not the nullable path used by the other eight
        // fields.
        0 -> type = composite.decodeStringElement(descriptor, 0)
        1 -> title = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
        2 -> blogTitle = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), blogTitle)
        3 -> fallbackWebUrl = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), fallbackWebUrl)
        4 -> payload = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), payload)
        5 -> payloadAndroid = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), payloadAndroid)
        6 -> requiredTag = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), requiredTag)
        7 -> imageUrl = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), imageUrl)
        8 -> image = composite.decodeNullableSerializableElement(descriptor, 8, ImageTheme.serializer(), image)
        else -> throw UnknownFieldException(index)
      }
    }
    composite.endStructure(descriptor)
    // Example: input holding only title "A" yields type "", title "A" and null for the seven other
    // fields.
    return SerializableLinkConfig(
      type = type ?: "",
      title = title,
      blogTitle = blogTitle,
      fallbackWebUrl = fallbackWebUrl,
      payload = payload,
      payloadAndroid = payloadAndroid,
      requiredTag = requiredTag,
      imageUrl = imageUrl,
      image = image,
    )
  }

  /**
   * Each element is written only if the format asks for defaults or the value differs from its
   * default: empty string for type, null for the rest.
   */
  override public fun serialize(encoder: Encoder, `value`: SerializableLinkConfig) {
    val output = encoder.beginStructure(descriptor)
    // Example: with type "" and default encoding off, type is left out of the output entirely.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != "") {
      output.encodeStringElement(descriptor, 0, value.type)
    }

    // The same skip-if-default test repeats for each nullable field through index 8.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
    }

    if (output.shouldEncodeElementDefault(descriptor, 2) || value.blogTitle != null) {
      output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.blogTitle)
    }

    if (output.shouldEncodeElementDefault(descriptor, 3) || value.fallbackWebUrl != null) {
      output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.fallbackWebUrl)
    }

    if (output.shouldEncodeElementDefault(descriptor, 4) || value.payload != null) {
      output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.payload)
    }

    if (output.shouldEncodeElementDefault(descriptor, 5) || value.payloadAndroid != null) {
      output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.payloadAndroid)
    }

    if (output.shouldEncodeElementDefault(descriptor, 6) || value.requiredTag != null) {
      output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.requiredTag)
    }

    if (output.shouldEncodeElementDefault(descriptor, 7) || value.imageUrl != null) {
      output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.imageUrl)
    }

    if (output.shouldEncodeElementDefault(descriptor, 8) || value.image != null) {
      output.encodeNullableSerializableElement(descriptor, 8, ImageTheme.serializer(), value.image)
    }

    output.endStructure(descriptor)
  }

  /**
   * The class has no type parameters, so there are no argument serializers.
   */
  override public fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
