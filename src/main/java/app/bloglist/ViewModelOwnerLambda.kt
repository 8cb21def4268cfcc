package app.bloglist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * The view-model factory of the owner that ownerProducer returns (the hosting activity for the
 * filter sheets, whose factory is Hilt's), or the fragment's own when that owner has none.
 * variant only tells the call sites apart.
 */
class ViewModelOwnerLambda(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment,
    private val variant: Int = 0,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
