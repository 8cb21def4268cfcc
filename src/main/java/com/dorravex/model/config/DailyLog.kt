/*
 * Serializable record, keyed by a date string, of two dose flags and a wellbeing score.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * The flags and score are mutable; the flags start false and the score starts at -1.
 */
@Serializable
data class DailyLog(
    val date: String,
    var amDose: Boolean = false,
    var pmDose: Boolean = false,
    var wellbeingScore: Int = -1
)
