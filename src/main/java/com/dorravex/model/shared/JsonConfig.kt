/*
 * Shared Json settings that tolerate unknown keys, non-strict syntax and mismatched values.
 */
package com.dorravex.model.shared

import kotlinx.serialization.json.Json

val defaultJson =
    Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }
