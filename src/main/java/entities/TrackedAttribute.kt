package entities

/**
 * A user attribute as the core last saved it (vendored push core): its name, its value (in string
 * form, hashed for all but the unique id), when it was tracked and the name of its data type.
 */
data class TrackedAttribute(
    val attributeName: String,
    var attributeValue: String,
    val timestamp: Long,
    val dataType: String
)
