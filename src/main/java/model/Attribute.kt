package model

/** A MoEngage user attribute (vendored core): its name, value and value type. */
data class Attribute(val name: String, val value: Any?, val attributeType: AttributeType) {
    /** The names the attribute handler reads: kind is the name, attribute the value, type the value type. */
    val kind: String get() = name

    val attribute: Any? get() = value

    val type: AttributeType get() = attributeType
}
