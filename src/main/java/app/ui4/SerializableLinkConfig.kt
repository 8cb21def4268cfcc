package app.ui4

import com.dorravex.model.theme.base.ImageTheme
import kotlinx.serialization.Serializable

/**
 * A configured link in a form an Intent extra can carry (the concierge screen hands the picked
 * link back in one); its fields are LinkConfig's first nine, in the same order.
 */
@Serializable
data class SerializableLinkConfig(
    val type: String = "",
    val title: String? = null,
    val blogTitle: String? = null,
    val fallbackWebUrl: String? = null,
    val payload: String? = null,
    val payloadAndroid: String? = null,
    val requiredTag: String? = null,
    val imageUrl: String? = null,
    val image: ImageTheme? = null,
) : java.io.Serializable {
    // MainActivity's names for the same fields, in LinkConfig's order.
    val textContent: String get() = type
    val iconAssetName: String? get() = title
    val link: String? get() = blogTitle
    val drawableId: String? get() = fallbackWebUrl
    val slotName: String? get() = payload
    val requestCode: String? get() = payloadAndroid
    val openInBrowser: String? get() = imageUrl
    val order: ImageTheme? get() = image
}
