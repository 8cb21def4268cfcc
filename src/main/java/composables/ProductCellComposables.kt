package composables

import dagger.internal.Preconditions

/**
 * The app's merged helper object under this name (R8 kept one name for several roles). Here: the
 * graph's non-null check of a provided activity (the view-model table's index 1).
 */
object ProductCellComposables {
    @JvmStatic
    fun <T : Any> initActivity(activity: T): T = Preconditions.checkNotNullFromProvides(activity)
}
