/*
 * Fetches the relevant tags for a key from the Venn API and caches them per key. From each
 * configured custom filter group it keeps only the tags whose value appears among the fetched
 * ones, returning one TagGroup per group. reset clears the cache.
 */
package app.tags

import app.network2.unwrapNullable
import app.di.InfoConfigRepository2
import app.product2.InteractionListener
import app.product2.VennConfig
import app.network2.VennApiClient
import com.dorravex.model.api.Tag
import com.dorravex.model.api.TagGroup

class TagGroupRepository(
    private val vennConfig: VennConfig,
    private val vennEndpoint: VennApiClient
) : InteractionListener {

    private val cache = HashMap<String, List<Tag>>()

    override fun reset() {
        cache.clear()
    }

    suspend fun fetchTagGroups(key: String): List<TagGroup> {
        // Only non-null results are cached, so a null response is fetched again on the next call.
        if (cache[key] == null) {
            val apiResult = vennEndpoint.api.getRelevantTags(key)
            val tags: List<Tag>? = apiResult.unwrapNullable()
            if (tags != null) {
                cache[key] = tags
            }
        }
        val allTags = cache[key] ?: return emptyList()
        val infoConfig = (vennConfig as InfoConfigRepository2).getInfoConfig()
        val filters: Map<String, List<Tag>> = infoConfig.getCustomFilters()
        val groupIds = filters.keys
        val mapped: MutableMap<String, MutableList<Tag>> = mutableMapOf()
        groupIds.forEach {
            mapped[it] = arrayListOf()
        }
        // Keep, per filter group, the group's tags whose value matches one of the fetched tags
        groupIds.forEach { groupId ->
            val group: List<Tag> = filters[groupId] ?: emptyList()
            // Order follows the fetched tags, and a repeated fetched value adds the group's tag
            // twice; e.g. group [red, blue] with fetched [blue, green, red] yields [blue, red].
            allTags.forEach { tag ->
                val firstMatch = group.firstOrNull { it.value == tag.value }
                if (firstMatch != null) {
                    mapped[groupId]?.add(firstMatch)
                }
            }
        }
        return groupIds.map {
            TagGroup(it, mapped[it] ?: emptyList())
        }
    }
}
