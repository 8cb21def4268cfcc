package tracking

import kotlin.jvm.internal.g0_2

class SyncIntervalLogMessage(
    val source: g0_2,
    val type: Int
) : Function0<String> {
    override fun invoke(): String {
        // Type 0 names the background interval and any other type the periodic one. source.a is
        // placed first, unchanged.
        return when (type) {
            0 -> {
                "${source.a}Core_DataUtils getBackgroundSyncInterval() : Sync Interval: "
            }
            else -> {
                "${source.a}Core_DataUtils getPeriodicSyncInterval() : Sync Interval: "
            }
        }
    }
}
