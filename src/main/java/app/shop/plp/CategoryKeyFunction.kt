package app.shop.plp

import com.dorravex.model.api.Category

object CategoryKeyFunction : Function2<Int, Category, Int> {
  /**
   * The index is used as the key, so every position gets a unique key, including duplicates in the list.
   */
  override fun invoke(index: Int, item: Category) = index
}
