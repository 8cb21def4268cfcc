package com.dorravex.model.shared

/** A colour given as "#RRGGBB" or "#AARRGGBB" text. */
fun colorFromHex(hex: String): ColorConfig = ColorConfig(hex)
