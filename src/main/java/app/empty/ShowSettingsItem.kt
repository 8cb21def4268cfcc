/*
 * Settings entry holding its current value and the values it may take.
 */
package app.empty

import rg.ViewFinder

data class ShowSettingsItem(
    val value: String,
    val possibleValues: List<String>,
) : ViewFinder() {
    override fun toString(): String = "Show(value=$value, possibleValues=$possibleValues)"
}
