package com.dorravex.model.config

import kotlinx.serialization.Serializable

/** Wraps a [DailyLog] under the "log" key. */
@Serializable
data class DailyLogBody(val log: DailyLog)
