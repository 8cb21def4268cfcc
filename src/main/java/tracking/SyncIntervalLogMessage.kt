package tracking

import kotlin.jvm.internal.LogTagHolder

class SyncIntervalLogMessage(
    val source: LogTagHolder,
    val type: Int
) : Function0<String> {
    override fun invoke(): String {
        // Type 0 names the background interval and any other type the periodic one. source.tag is
        // placed first, unchanged.
        return when (type) {
            0 -> {
                "${source.tag}Core_DataUtils getBackgroundSyncInterval() : Sync Interval: "
            }
            else -> {
                "${source.tag}Core_DataUtils getPeriodicSyncInterval() : Sync Interval: "
            }
        }
    }
}
