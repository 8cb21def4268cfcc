/*
 * Converts between font-style names and FontType values in both directions. Both functions use the
 * same ten case-sensitive names, so every FontType survives a trip to its string and back.
 */
package com.dorravex.model.config

/**
 * An unmatched name, such as "Bold" with a capital letter, falls back to FontType.Regular instead
 * of failing.
 */
fun String.toFontType() = when (this) {
    "secondaryLight" -> FontType.SecondaryLight
    "italic" -> FontType.Italic
    "medium" -> FontType.Medium
    "secondaryBold" -> FontType.SecondaryBold
    "bold" -> FontType.Bold
    "light" -> FontType.Light
    "regular" -> FontType.Regular
    "secondaryRegular" -> FontType.SecondaryRegular
    "secondaryItalic" -> FontType.SecondaryItalic
    "secondaryMedium" -> FontType.SecondaryMedium
    else -> FontType.Regular
}

/**
 * This when has no else branch, so it must name every FontType, and a new member fails to compile
 * here until it is given a name.
 */
fun FontType.toStringValue() = when (this) {
    FontType.Regular -> "regular"
    FontType.Bold -> "bold"
    FontType.Italic -> "italic"
    FontType.Medium -> "medium"
    FontType.Light -> "light"
    FontType.SecondaryRegular -> "secondaryRegular"
    FontType.SecondaryBold -> "secondaryBold"
    FontType.SecondaryItalic -> "secondaryItalic"
    FontType.SecondaryMedium -> "secondaryMedium"
    FontType.SecondaryLight -> "secondaryLight"
}
