package util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app's merged flow helpers. */
object AppUtils {
    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow), where bit 1 of [defaults]
     * leaves extraBufferCapacity at 0 and bit 2 leaves onBufferOverflow at SUSPEND.
     */
    fun <T> createSharedFlowDefaults(
        replay: Int,
        extraBufferCapacity: Int,
        onBufferOverflow: BufferOverflow?,
        defaults: Int,
    ): MutableSharedFlow<T> = MutableSharedFlow(
        replay,
        if (defaults and 2 != 0) 0 else extraBufferCapacity,
        if (defaults and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
    )
}
