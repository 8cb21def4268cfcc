/*
 * Holds a story view's styling as one serializable value: a background colour, a progress theme,
 * and optional label and image themes.
 */
package com.dorravex.model.theme.story

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

/**
 * Fields absent from decoded input take these defaults, so background colour and progress are
 * always set while every other theme stays null.
 */
@Serializable
data class StoryTheme(
    val backgroundColor: String = "#FFFFFF",
    val progress: StoryProgressTheme = StoryProgressTheme(),
    val title: LabelTheme? = null,
    val titles: LabelTheme? = null,
    val selectedTitle: LabelTheme? = null,
    val closeButton: LabelTheme? = null,
    val productsButton: LabelTheme? = null,
    val defaultCollectionLinkImage: ImageTheme? = null,
    val defaultCollectionLinkButton: LabelTheme? = null,
)
