package sdkcore

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The push SDK's background executor: `sdkinit.ExecutorProvider` makes it on first use. */
object ExecutorSetup {
    @JvmField
    val initializer: () -> ExecutorService = { Executors.newCachedThreadPool() }
}
