package category.cache

import com.dorravex.model.api.Category
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Stores emitted categories in the repository cache. Kind 1 expects a list of
 * categories; any other kind expects a single category.
 */
class CategoryCacheAction(
  private val repository: CategoryRepository,
  private val kind: Int
) : Consumer<Any>, Function<List<Category>, List<Category>> {

  /**
   * Adds category images from the app config to every item; used as the map step so images are
   * added before caching.
   */
  override fun apply(ids: List<Category>): List<Category> {
    return repository.applyCategoryImages(ids.toList())
  }

  /**
   * Kind 1 stores each element of a list; any other kind stores one category. Input of the other
   * shape fails the cast.
   */
  override fun accept(data: Any) {
      if (kind != 1) {
        val category = data as Category
        repository.categories[category.id] = category
        return
      }
    val list = data as List<Category>
    val iterator = list.iterator()
    // A later entry with the same id overwrites an earlier one.
    while (iterator.hasNext()) {
      val next2 = iterator.next()
      repository.categories[next2.id] = next2
    }
  }
}
