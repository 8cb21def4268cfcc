/*
 * Pairs a module type with its configuration as one immutable value.
 */
package app.pdp

import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType

data class ModuleState(
    val type: ModuleType,
    val config: ModuleConfig
)
