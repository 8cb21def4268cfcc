package app.shop.plp

import com.dorravex.model.api.Category

object CategoryKeyFunction : Function2<Int, Category, Int> {
  /**
   * The index is ignored, so equal categories get the same key, including duplicates in the list.
   */
  override fun invoke(index: Int, item: Category) = item.hashCode()
}
