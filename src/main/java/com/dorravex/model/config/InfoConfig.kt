/*
 * Uppercases a string using the default locale only when the flag is true, otherwise returning it
 * unchanged.
 */
package com.dorravex.model.config

import java.util.Locale

fun String.setUppercase(isUppercase: Boolean): String {
    return if (isUppercase) this.uppercase(Locale.getDefault()) else this
}
