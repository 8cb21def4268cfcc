package model

/** The attribute types the core sends as events of their own (vendored push core). */
object DataPoint {
    @JvmField
    val TIMESTAMP: AttributeType = AttributeType.TIMESTAMP

    @JvmField
    val LOCATION: AttributeType = AttributeType.LOCATION
}
