package threading

import android.os.Handler
import android.os.Looper

/** Threads the core shares (vendored push core): a handler of the main thread. */
object GlobalResources {
    @JvmStatic
    val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }
}
