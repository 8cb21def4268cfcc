/*
 * kotlinx.serialization data holding an optional border style and two label themes, each
 * defaulting to null when its key is missing.
 */
package unnamed

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("OrderFooterLabelTheme")
data class OrderFooterLabelTheme(
        val border: BorderStyle? = null,
        val title: LabelTheme? = null,
        val value: LabelTheme? = null,
)
