package app.ui4

import category.cache.CategoryRepository
import com.dorravex.model.api.Category
import io.reactivex.rxjava3.core.Observable

/** The categories a collection handle names: the backend's category for [handle], as a list. */
fun CategoryRepository.fetchCategoryByHandle(handle: String): Observable<List<Category>> =
    observeCategoryHandle(handle).map { listOf(it) }
