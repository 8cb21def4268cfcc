/*
 * Holds three untyped values whose meaning depends on the constructor used. The methods cast them
 * back to the types they expect. b formats the first two values with an optional flag, c wraps an
 * operation with span status and tag recording, and the companion builds a document-picking
 * intent. On an instance that stored other types, those casts fail.
 */
package io.sentry

import android.content.Context
import android.content.Intent
import classfinder.ClassFinder
import classloading.ClassLoaders
import descriptors.Classifier
import environment.Environment
import helpers.ProductCellComposables
import io.sentry.android.core.u_2
import io.sentry.protocol.s_2
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import props.PropertiesLogger
import resolver.DescriptorResolver
import settings.Settings

class p3_2 {
    @JvmField
    val c: Any?

    @JvmField
    val a: Any?

    @JvmField
    val b_2: Any?

    constructor(first: Any?, second: Any?, third: Any?) {
        a = first
        b_2 = second
        c = third
    }

    companion object {
        /** Builds an ACTION_OPEN_DOCUMENT intent for picking openable documents of the given type. */
        @JvmStatic
        fun a(type: String?, mimeTypes: List<String>?, allowMultiple: Boolean): Intent {
            ProductCellComposables.log("Belvedere", "Gallery Intent, using 'ACTION_OPEN_DOCUMENT'")
            val intent = Intent("android.intent.action.OPEN_DOCUMENT")
            intent.setType(type)
            intent.addCategory("android.intent.category.OPENABLE")
            // ALLOW_MULTIPLE is always written, false included. MIME_TYPES is added only for a
            // non-null, non-empty list.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowMultiple)
            if (mimeTypes != null && !mimeTypes.isEmpty()) {
                intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes.toTypedArray())
            }
            return intent
        }
    }

    /** Formats both ids, followed by the sampled flag when it is known. */
    fun b(): String {
        // c must hold a Boolean or null. A true flag gives "a-b_2-1", false gives "a-b_2-0", and
        // null gives just "a-b_2". A null a or b_2 prints as null.
        val sampled = c as Boolean?
        if (sampled != null) {
            return String.format("%s-%s-%s", a as s_2?, b_2 as z3_2?, if (sampled) "1" else "0")
        }
        return String.format("%s-%s", a as s_2?, b_2 as z3_2?)
    }

    /** Runs the operation inside a child span that describes the SQL query. */
    fun <T> c(sql: String, operation: () -> T): T {
        val hub = a as h0_2
        // When s() returns null, span stays null and every span call below is skipped, so the
        // operation simply runs.
        val currentSpan = hub.s()
        val span = currentSpan?.x("db.sql.query", sql)
        span?.s()?.n = "auto.db.sqlite"
        try {
            val result = operation.invoke()
            span?.a(SpanStatus.OK)
            return result
        } catch (throwable: Throwable) {
            span?.a(SpanStatus.INTERNAL_ERROR)
            span?.g(throwable)
            throw throwable
        } finally {
            // finally runs on both success and failure, so the span is tagged and finished either
            // way.
            span?.let { span ->
                val options = hub.options
                val isMainThread = options.mainThreadChecker.s0()
                span.l(isMainThread, "blocked_main_thread")
                if (isMainThread) {
                    // c is cast to o3_2 only when the main-thread check is true. The dbName
                    // constructor stores an o3_2 there.
                    span.l((c as o3_2).a(), "call_stack")
                }
                // A null database name tags the span as in-memory instead of sqlite.
                val dbName = b_2 as String?
                if (dbName != null) {
                    span.l("sqlite", "db.system")
                    span.l(dbName, "db.name")
                } else {
                    span.l("in-memory", "db.system")
                }
                span.finish()
            }
        }
    }

    constructor(dbName: String?) {
        // a and c both come from b0_2.a. c() later casts a to h0_2 and reads its options.
        val hub: b0_2 = b0_2.a
        this.a = hub
        this.b_2 = dbName
        c = o3_2(hub.options)
        z2_2.n().d("SQLite")
    }

    constructor(resolver: DescriptorResolver, kotlinClassFinder: ClassFinder) {
        a = resolver
        b_2 = kotlinClassFinder
        // Each instance gets its own empty concurrent map in c.
        c = ConcurrentHashMap<Any, Any>()
    }

    constructor(logger: PropertiesLogger?) {
        val classLoader = p3_2::class.java.classLoader
        a = "sentry.properties"
        b_2 = ClassLoaders.resolve(classLoader)
        c = logger
    }

    constructor(context: Context?, environment: Environment?, settings: Settings?) {
        this.c = context
        this.a = environment
        this.b_2 = settings
    }

    constructor(argumentRange: IntRange, unbox: Array<Method>, method: Method?) {
        a = argumentRange
        b_2 = unbox
        this.c = method
    }

    constructor(classifierDescriptor: Classifier, arguments: List<*>, parent: p3_2?) {
        a = classifierDescriptor
        b_2 = arguments
        this.c = parent
    }

    constructor(source: u_2?) {
        this.a = source
        // Only a is set here, and b_2 and c stay null.
        b_2 = null
        c = null
    }

    constructor(source: u_2?, bytes: ByteArray?) {
        this.a = source
        this.b_2 = bytes
        c = null
    }
}
