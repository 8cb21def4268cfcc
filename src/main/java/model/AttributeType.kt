package model

/** The kind of value a MoEngage user attribute holds (vendored core). */
enum class AttributeType {
    GENERAL,
    TIMESTAMP,
    LOCATION
}
