package app.pdp

import com.dorravex.model.theme.base.LabelTheme

/**
 * A product tag's two label themes, whose border styles the tag modifiers of BorderStyleModifier.kt
 * draw: the primary label's border, and the secondary label's corner radius for the overlap's clip.
 */
class AnalyticsContext(
    val primaryLabelTheme: LabelTheme?,
    val secondaryLabelTheme: LabelTheme?,
)
