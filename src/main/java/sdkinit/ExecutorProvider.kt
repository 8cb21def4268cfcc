/*
 * Holds one ExecutorService, created from ExecutorSetup.initializer by a synchronized Kotlin lazy
 * on the first getExecutor call, plus a Handler on the main looper.
 */
package sdkinit

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import sdkcore.ExecutorSetup

internal object ExecutorProvider {

    val executorLazy = lazy(ExecutorSetup.initializer)
    val mainHandler = Handler(Looper.getMainLooper())

    fun getExecutor(): ExecutorService = executorLazy.value
}
