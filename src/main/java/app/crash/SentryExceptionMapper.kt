/*
 * Holds one untyped delegate chosen by the constructor used, and adds a regex cache and a static
 * builder that turns a Throwable into an r_2 record. getPattern casts the delegate to LruCache, so
 * it works only on instances built with kind 1; any other delegate makes the cast fail.
 * buildException does not touch any instance.
 */
package app.crash

import app.coroutine.SuspendBlock
import app.scroll.LruCache
import io.sentry.o3_2
import io.sentry.protocol.k_2
import io.sentry.protocol.r_2
import io.sentry.protocol.x_2
import java.util.regex.Pattern

class SentryExceptionMapper {

    @JvmField
    val delegate: Any?

    constructor(translators: List<AppFrameReplacementTranslator>) {
        delegate = translators
    }

    companion object {

        @JvmStatic
        fun buildException(
            throwable: Throwable,
            mechanism: k_2?,
            threadId: Long?,
            frames: List<*>?,
            snapshot: Boolean
        ): r_2 {
            val exceptionPackage = throwable.javaClass.getPackage()
            var className = throwable.javaClass.name
            val exception = r_2()
            val message = throwable.message
            // Strips the package prefix: java.lang.IllegalStateException becomes
            // IllegalStateException with package java.lang, while a class with no package keeps
            // its full name and a null package.
            if (exceptionPackage != null) {
                className = className.replace(exceptionPackage.name + ".", "")
            }
            val packageName = exceptionPackage?.name
            // Null or empty frames leave e unset, and snapshot then has no effect.
            if (frames != null && !frames.isEmpty()) {
                @Suppress("UNCHECKED_CAST")
                val stackTrace = x_2(frames as List<Nothing>)
                if (snapshot) {
                    stackTrace.c = true
                }
                exception.e = stackTrace
            }
            exception.d = threadId
            exception.a = className
            exception.f = mechanism
            exception.c = packageName
            exception.b = message
            return exception
        }
    }

    // Returns the compiled pattern from the cache, compiling and caching it on a miss.
    fun getPattern(regex: String): Pattern {
        val cache = delegate as LruCache
        // Only the lookup holds the cache's lock; compiling and storing happen outside it, so two
        // threads missing on the same regex may each compile it, and the later put replaces the
        // earlier one.
        val cached = synchronized(cache) {
            cache.map[regex]
        }
        var pattern = cached as Pattern?
        if (pattern == null) {
            pattern = Pattern.compile(regex)
            (delegate as LruCache).put(regex, pattern)
        }
        return pattern!!
    }

    constructor(options: o3_2?) {
        delegate = options
    }

    // Kind 1 selects the LRU cache, any other kind the sized cache.
    constructor(capacity: Int, kind: Int) {
        // For example, (100, 1) gives LruCache(100, 15), while (100, 0) or (100, 2) gives
        // SizedCache(100).
        if (kind != 1) {
            delegate = SizedCache(capacity)
            return
        }
        delegate = LruCache(capacity, 15)
    }

    constructor(block: SuspendBlock) {
        delegate = block
    }
}
