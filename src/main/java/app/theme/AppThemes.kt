/*
 * Holds one shared set of label, list and quantity-picker styles as properties of a singleton
 * object, built once on first access. Most entries are LabelTheme values that differ only in
 * alignment, TextStyle weight, size and colour, padding, border and background.
 * quantityPickerTheme and listTheme are built from label themes, while listPadding and
 * sectionPadding are bare Padding values. Properties initialise in declaration order, so a theme
 * that reuses another must be declared after it.
 */
package app.theme

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.plp.ProductCellQuantityPicker

/**
 * Predefined label, list and padding themes.
 */
object AppThemes {

    /**
     * The only theme here with its first argument (the text) set; every other LabelTheme in this
     * object passes null there. The embedded \n splits the text into two lines.
     */
    val termsLabelTheme = LabelTheme(
        "By logging in you agree to\nBrightfield\u2019s terms and conditions.",
        LabelAlignment.Center,
        TextStyle("regular", 11, "#717171", true, null, 1.0f, null, null),
        Padding(16, 0, 16, 0),
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    // Heading themes
    val centeredHeadingTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 24, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    /**
     * Same as centeredHeadingTheme except for Start alignment, so a change of heading size or
     * colour has to be made in both.
     */
    val startHeadingTheme = LabelTheme(
        null,
        LabelAlignment.Start,
        TextStyle("regular", 24, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    /**
     * Differs from startHeadingTheme in text size (16 instead of 24) and in having non-empty
     * padding.
     */
    val startBodyTheme = LabelTheme(
        null,
        LabelAlignment.Start,
        TextStyle("regular", 16, "#000000", false, null, 1.0f, null, null),
        Padding(24, 0, 0, 0),
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    val centeredSubtitleTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 18, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    /**
     * Only right and left are named, so top and bottom take whatever defaults Padding declares.
     */
    val paddedBodyTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 16, "#000000", false, null, 1.0f, null, null),
        Padding(right = 12, left = 12),
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )
    /**
     * The only TextStyle here with "strikethrough" in its fifth slot; it is also greyed and small
     * (11) with left padding only.
     */
    val strikethroughPriceTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 11, "#B9B9B9", false, "strikethrough", 1.0f, null, null),
        Padding(left = 4),
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    val boldStartStyleTheme = LabelTheme(
        null,
        LabelAlignment.Start,
        TextStyle("bold", 18, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )


    /**
     * Identical to blackLabelTheme except for Start alignment. It is the base of all three
     * quantityPickerTheme labels, so edits here also restyle the picker.
     */
    val defaultStartStyleTheme = LabelTheme(
        null,
        LabelAlignment.Start,
        TextStyle("regular", 14, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#FFFFFF",
        null
    )
    /**
     * Text size 0 and an all-zero colour string, while the background is "#FFFFFF" like
     * blackLabelTheme's.
     */
    val transparentTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 0, "#00000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#FFFFFF",
        null
    )
    /**
     * Reads defaultStartStyleTheme while this object is initialising; moving that property below
     * this one would make it unset at this point. Each of the three label slots gets the same copy
     * with only the padding replaced, as Padding(right = 4, left = 4).
     */
    val quantityPickerTheme = ProductCellQuantityPicker(
        Padding(0, 4, 4, 4),
        BorderStyle.empty,
        null,
        defaultStartStyleTheme.copy(
            padding = Padding(right = 4, left = 4)
        ),
        defaultStartStyleTheme.copy(
            padding = Padding(right = 4, left = 4)
        ),
        defaultStartStyleTheme.copy(
            padding = Padding(right = 4, left = 4)
        )
    )
    /**
     * Differs from centeredHeadingTheme only in text size (14 instead of 24) and in background
     * "#FFFFFF".
     */
    val blackLabelTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 14, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#FFFFFF",
        null
    )

    /**
     * The only theme here with a non-empty border: width 1, corner radius 1, colour "#000000".
     */
    val borderedLabelTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 18, "#000000", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle(
            width = 1,
            color = "#000000",
            cornerRadius = 1
        ),
        "#FFFFFF",
        null
    )


    /**
     * The cell label passes 0.0f in TextStyle's seventh slot where every other style here passes
     * null. It gives six LabelTheme arguments, so the seventh takes its default.
     */
    val listTheme = ListTheme(
        null,
        ListCellTheme(
            label = LabelTheme(
                null,
                LabelAlignment.Center,
                TextStyle("regular", 12, "#000000", false, null, 1.0f, 0.0f, null),
                Padding.empty,
                BorderStyle.empty,
                "#FFFFFF"
            )
        ),
        backgroundColor = "#00FFFFFF"
    )

    /**
     * Plain spacing values rather than a theme; listPadding has wider sides (24) than
     * sectionPadding (16).
     */
    val listPadding = Padding(
        top = 8,
        right = 24,
        bottom = 8,
        left = 24
    )
    val sectionPadding = Padding(
        top = 16,
        right = 16,
        bottom = 8,
        left = 16
    )

    /**
     * Like captionTheme but with "light" weight and size 14. It omits the seventh LabelTheme
     * argument, as compactLabelTheme does.
     */
    val lightCaptionTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("light", 14, "#808080", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF"
    )
    val compactLabelTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 12, "#000000", false, null, 1.0f, null, null),
        Padding(10, 8, 0, 8),
        BorderStyle.empty,
        "#00FFFFFF"
    )

    /**
     * Opaque "#FF0000" background with white text; every other background here is either "#FFFFFF"
     * or "#00FFFFFF".
     */
    val errorBadgeTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 14, "#FFFFFF", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#FF0000",
        null
    )

    /**
     * White bold text on the same "#00FFFFFF" background as the headings, so the text only shows
     * against a darker parent.
     */
    val boldWhiteLabelTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("bold", 18, "#FFFFFF", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

    val captionTheme = LabelTheme(
        null,
        LabelAlignment.Center,
        TextStyle("regular", 12, "#808080", false, null, 1.0f, null, null),
        Padding.empty,
        BorderStyle.empty,
        "#00FFFFFF",
        null
    )

}
