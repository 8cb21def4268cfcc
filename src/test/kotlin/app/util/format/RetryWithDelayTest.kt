/*
 * Checks retryWithDelay's attempt limit with a deferred source whose first N subscriptions fail.
 * Counting subscriptions shows how many attempts were made.
 */
package app.util.format

import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

// The cold start's config request (InfoConfigRepository.fetchWithRetry) retries through RetryWithDelayFunction.
class RetryWithDelayTest {
    /**
     * defer reruns the block on each resubscription. With times = 2, the first two attempts error
     * and the third emits "config".
     */
    private fun failing(times: Int, subscriptions: AtomicInteger): Observable<String> = Observable.defer {
        if (subscriptions.incrementAndGet() <= times) Observable.error(IllegalStateException("offline")) else Observable.just("config")
    }

    @Test
    fun errorsBelowTheLimitAreRetriedUntilTheRequestSucceeds() {
        val subscriptions = AtomicInteger()
        assertEquals("config", failing(2, subscriptions).retryWithDelay(3, 1).blockingFirst())
        assertEquals(3, subscriptions.get())
    }

    @Test
    fun theErrorThatReachesTheLimitEndsTheStream() {
        val subscriptions = AtomicInteger()
        val error = runCatching { failing(10, subscriptions).retryWithDelay(3, 1).blockingFirst() }.exceptionOrNull()
        assertEquals("offline", (error as IllegalStateException).message)
        // A limit of 3 allows three subscriptions in all, and the third error is passed
        // downstream.
        assertEquals(3, subscriptions.get())
    }
}
