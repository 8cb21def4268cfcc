/*
 * Zero-argument action that hands the captured BlogCategoryTags to the stored callback each time
 * it is invoked.
 */
package app.injection

import com.dorravex.model.config.BlogCategoryTags

class CategoryTagsCallback(
    private val callback: (BlogCategoryTags) -> Unit,
    private val tags: BlogCategoryTags,
    private val variant: Int
) : Function0<Unit> {

    override fun invoke() {
        callback(tags)
    }
}
