/*
 * Forces a store switch through localeUtil, passing the category id unchanged.
 */
package app.category.worker

suspend fun LinkHandler.loadCategoryCoroutine(categoryId: String) {
    localeUtil.forceCloneStoreSwitch(categoryId)
}
