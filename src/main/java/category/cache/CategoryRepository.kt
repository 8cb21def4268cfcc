/*
 * Loads categories from the API, puts in configured image URLs, and keeps an in-memory map by id
 * that the Rx paths fill and read. Rx callers use observeCategory or observeCategories, which can
 * emit cached lists first. Both then go through fetchCategoriesPaged, which requests every page,
 * merges the pages, applies images and caches the result. The suspend path loads pages and applies
 * images but does not write the map.
 */
package category.cache

import com.dorravex.model.api.Category
import com.dorravex.model.shared.ImageConfig
import io.reactivex.rxjava3.core.Observable
import app.product2.CategoryProvider
import app.product2.VennConfig
import app.network2.VennApiClient

class CategoryRepository(
    private val vennConfig: VennConfig,
    private val vennEndpoint: VennApiClient
) : CategoryProvider {

    /**
     * Keyed by category id and written by CategoryCacheAction in the Rx paths; reset swaps in a
     * new map.
     */
    var categories: HashMap<String, Category> = HashMap()

    override fun reset() {
        categories = HashMap()
    }

    /**
     * Looks up the cached categories, then loads all of them from the API.
     * @param ids the ids of the categories to load
     * @return the list of categories
     */
    suspend fun loadCategories(ids: List<String>): List<Category> {
        val cachedCategories = ids.mapNotNull { categories[it] }.toMutableList()
        return fetchCategoriesInPages(ids)
    }

    private suspend fun fetchCategoriesInPages(
        ids: List<String>
    ): List<Category> {
        val pageSize = 250
        // This gives one page more than the number of full 250-id pages: 100 ids give 1 page, and
        // 250 ids give 2.
        val pages = (ids.size / pageSize) + 1
        val requests = mutableListOf<List<Category>>()
        (1..pages).forEach { page ->
            val response = vennEndpoint.fetchCategories(ids, pageSize, page)
            // Null page responses are dropped, so the result can hold fewer categories than there
            // are ids.
            response?.let { requests.add(it) }
        }
        val categories = mutableListOf<Category>()
        requests.forEach { list ->
            categories.addAll(applyCategoryImages(list))
        }
        return categories
    }

    /**
     * Loads the category with the given id from the API, or an empty
     * category if none is returned.
     */
    suspend fun getCategory(id: String): Category {
        val ids = listOf(id)
        val response = loadCategories(ids)
        return response.firstOrNull() ?: Category()
    }

    fun observeCategoryHandle(handle: String): Observable<Category> =
        vennEndpoint.api.category(handle)
            .doOnNext(CategoryCacheAction(this, 2))

    fun observeCategories(ids: List<String>): Observable<List<Category>> {
        val cachedCategories = ids.mapNotNull { categories[it] }.toMutableList()
        // Any cache miss skips the cached first emission. When all ids are cached, the cached list
        // is emitted first and an equal fetched list is suppressed.
        return if (cachedCategories.size != ids.size) {
            fetchCategoriesPaged(ids)
        } else {
            return fetchCategoriesPaged(ids)
                .startWithItem(cachedCategories.toList())
                .distinctUntilChanged()
        }
    }

    fun fetchCategoriesPaged(ids: List<String>): Observable<List<Category>> {
        val pages = (ids.size / 250) + 1
        val pagedCategories = ArrayList<Observable<List<Category>>>()
        for (pageNumber in 1..pages) {
            // All ids are sent for every page, joined in reverse order
            val idString = ids.reduceRight { id, joined -> "$joined,$id" }
            pagedCategories.add(vennEndpoint.api.categories(idString, 250, pageNumber))
        }
        // combineLatest emits only after every page has emitted, and again on each page update;
        // the pages are flattened in request order.
        return Observable.combineLatest(pagedCategories) { results: Array<Any> ->
            results.flatMap { it as List<Category> }
        }
            .map(CategoryCacheAction(this, 0))
            .doOnNext(CategoryCacheAction(this, 1))
    }

    fun observeCategory(categoryId: String): Observable<Category> {
        val cachedCategory = categories[categoryId]
        // A cached category is emitted first, and an empty fetch result falls back to it instead
        // of an empty Category.
        return if (cachedCategory != null) {
            observeCategories(listOf(categoryId))
                .map { it.firstOrNull() ?: cachedCategory }
                .startWithItem(cachedCategory)
                .distinctUntilChanged()
        } else {
            return observeCategories(listOf(categoryId))
                .map { it.firstOrNull() ?: Category() }
        }
    }

    /**
     * Looks up each id in the app config's categoryImages. A null or empty entry leaves the
     * category unchanged; otherwise the category is copied with an ImageConfig holding that URL.
     */
    fun applyCategoryImages(response: List<Category>): List<Category> {
        return response
            .map { category ->
            val image = vennConfig.appConfig().categoryImages[category.id]
            if (!image.isNullOrEmpty()) {
                category.copy(
                    image = ImageConfig(
                        url = image
                    )
                )
            } else {
                category
            }
            }
    }
}
