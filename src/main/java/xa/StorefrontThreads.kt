package xa

import java.util.concurrent.ThreadFactory

/** Names the threads the Storefront GraphQL calls run on; they never keep the app alive. */
object StorefrontThreads {
    @JvmField
    val threadFactory: ThreadFactory = ThreadFactory { runnable ->
        Thread(runnable, "Storefront GraphQL Dispatcher").apply { isDaemon = true }
    }
}
