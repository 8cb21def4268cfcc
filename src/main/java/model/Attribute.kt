package model

/** A MoEngage user attribute (vendored core): its name, value and value type. */
data class Attribute(val name: String, val value: Any?, val attributeType: AttributeType)
