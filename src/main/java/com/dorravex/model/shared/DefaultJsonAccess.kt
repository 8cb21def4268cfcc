package com.dorravex.model.shared

import kotlinx.serialization.json.Json

/** The shared Json instance, for callers that fetch it by function. */
fun getDefaultJson(): Json = defaultJson
