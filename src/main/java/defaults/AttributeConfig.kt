package defaults

/**
 * How a core instance takes user attributes (vendored push core): names it refuses, patterns a
 * unique id may not match, and how long (ms) an unchanged value is not saved again.
 */
class AttributeConfig(
    val blackList: Set<String> = emptySet(),
    val uniqueKeyRegex: Set<String> = emptySet(),
    val batchLimit: Long = 24L * 60 * 60 * 1000
)
