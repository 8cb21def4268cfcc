/*
 * Immutable pair of a name and a boolean value, compared by both fields.
 */
package gatekeeper

internal data class GateKeeper(
    val name: String,
    val value: Boolean
)
