package app.ui4

import io.reactivex.rxjava3.core.Observable

/**
 * The homepage switcher: the index of the homepage shown, kept in the activity's
 * HomepageIndexHolder (the index links select), and a switch that moves to the next of the
 * configured homepages, after the last back to the first.
 */
class HomepageSwitcherRouter(
    private val indexHolder: HomepageIndexHolder,
    private val homepageCount: () -> Int,
) {
    /** The index of the homepage shown, now and on each change. */
    val currentHomepage: Observable<Int>
        get() = indexHolder.homepageIndex

    fun switchHomepage() {
        val count = homepageCount()
        if (count > 0) indexHolder.homepageIndex.accept(((indexHolder.homepageIndex.value ?: 0) + 1) % count)
    }
}
