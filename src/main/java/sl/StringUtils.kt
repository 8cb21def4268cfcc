package sl

/**
 * Where a visit of the app came from (vendored push core): the campaign's name, id, medium, source,
 * term and content, and any further values; AccountMeta.isBlank counts one with nothing set as blank.
 */
class StringUtils(
    @JvmField val campaignName: String? = null,
    @JvmField val medium: String? = null,
    @JvmField val campaignId: String? = null,
    @JvmField val source: String? = null,
    @JvmField val term: String? = null,
    @JvmField val content: String? = null,
    @JvmField val extras: Map<String, String> = emptyMap()
)
