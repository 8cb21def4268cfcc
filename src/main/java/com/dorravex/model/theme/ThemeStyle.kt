/*
 * Pairs a theme value with the VennStyles style it was resolved for.
 */
package com.dorravex.model.theme

data class ThemeStyle<T>(
    val theme: T,
    val style: VennStyles
)
