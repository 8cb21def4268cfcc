/*
 * Shows paged Instagram posts in a RecyclerView, with one loading row appended after the last
 * post. Item count and view type work together: positions below the paged list's size are posts
 * (type 1), and the one extra final position is the loading row (type 2). Each loading row
 * subscribes to the shared loading state and shows or hides its indicator as that state changes,
 * with the subscriptions handed to the caller's CompositeDisposable.
 */
package app.pridevan

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.grid.LoadingStateHolder
import app.grid.ProductLoadingViewHolder
import app.network2.ShoppableInstagramPost
import util.observeOnMainThread
import com.dorravex.kaiia.R
import extensions.disposeWith
import injection.inflate
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PrideVanAdapter(
        private val pagingStateTracker: LoadingStateHolder,
        private val compositeDisposable: CompositeDisposable
) : PagedListAdapter<ShoppableInstagramPost, RecyclerView.ViewHolder>(InstagramPostDiffCallback()) {

    // Loading rows that already hold a subscription to the loading state.
    private val subscribedLoadingHolders = HashSet<RecyclerView.ViewHolder>()

    // 1 = instagram post, 2 = trailing loading row
    override fun getItemViewType(position: Int): Int {
        // super.getItemCount() is the post count without the extra row; with 10 posts, positions 0
        // to 9 give 1 and position 10 gives 2.
        return if (position < super.getItemCount()) {
            1
        } else {
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            InstagramPostViewHolder(parent.inflate(R.layout.view_holder_instagram_feed))
        } else {
            ProductLoadingViewHolder(parent.inflate(R.layout.view_holder_product_loading))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position, not from the holder, so it must agree
        // with what onCreateViewHolder built for that position.
        val isInstagramPost = getItemViewType(position) == 1
        if (isInstagramPost) {
            (holder as InstagramPostViewHolder).run {
                val entry: Any? = getItem(position)
                val item = entry as ShoppableInstagramPost
                imageView.bind(item)
                captionView.text = item.title
            }
        } else {
            (holder as ProductLoadingViewHolder).run {
                // One subscription is made per loading row holder, on its first bind, and it is
                // held by compositeDisposable.
                if (subscribedLoadingHolders.add(holder)) {
                    pagingStateTracker.loadingSubject
                            .observeOnMainThread()
                            .subscribe({ loadingStatus -> showHideLoadingIndicator(loadingStatus) }, { throwable ->
                                Timber.e(throwable)
                            })
                            .disposeWith(compositeDisposable)
                }
            }
        }
    }

    /**
     * An empty list shows nothing, not even the loading row; otherwise one row is added, so 10
     * posts report 11.
     */
    override fun getItemCount(): Int {
        if (super.getItemCount() == 0)
            return 0
        return super.getItemCount() + 1
    }
}
