/*
 * Implements two interfaces for a host that holds a Context. a() hands a runtime to a task on a
 * one-thread executor. screenSizeClass() sorts the current screen dimensions into a number from 2
 * to 5. The two log methods report rebind and unbind calls through a logger that getLogger()
 * fetches afresh on every call. n() copies two fields of a given builder into a new one bound to
 * the stored context and always returns a d_2.
 */
package app.startup2

import android.content.Context
import android.content.Intent
import androidx.emoji2.text.k_2
import app.ui.compose3.ComposeRuntime
import io.sentry.android.sqlite.d_2
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import wg.a3_2
import wg.u3_2

class ServiceHost(val context: Context) : k_2, k7.c_2 {
	override fun a(composeRuntime: ComposeRuntime) {
		// With a core size of 0 and core timeout allowed, the single worker thread ends after 15
		// idle seconds.
		val keepAliveSeconds = 15

		val threadFactory = androidx.emoji2.text.a_2("EmojiCompatInitializer", 0)
		// Core size 0 and maximum 1 over an unbounded deque means at most one thread runs. Extra
		// tasks wait in the deque in submission order.
		val outlet = ThreadPoolExecutor(0, 1, keepAliveSeconds.toLong(), TimeUnit.SECONDS,
										LinkedBlockingDeque(), threadFactory)
		// Lets the idle worker end after the keep-alive, so no thread stays alive once the task is
		// done.
		outlet.allowCoreThreadTimeOut(true)
		// The task gets this host, the runtime and the executor itself.
		outlet.execute(
			androidx.emoji2.text.n_2(this, composeRuntime, outlet, 0)
		)
	}

	fun screenSizeClass(): Int {
		val configuration = context.resources.configuration
		val screenWidthDp = configuration.screenWidthDp
		val screenHeightDp = configuration.screenHeightDp
		// Tests run from largest to smallest and the first match wins. For example, width 411 and
		// smallest width 411 fail the first two tests and give 3, width 540 gives 4, and width 320
		// gives 2.
		return if (configuration.smallestScreenWidthDp > 600 ||
			screenWidthDp > 600 || (screenWidthDp > 960 && screenHeightDp > 720 ||
											 screenWidthDp > 720 && screenHeightDp > 960)) {
			5
		} else if (screenWidthDp >= 500 || screenWidthDp > 640 && screenHeightDp > 480 ||
				   screenWidthDp > 480 && screenHeightDp > 640) {
			4
		} else if (screenWidthDp >= 360) {
            3
        } else
			2
	}

	fun logRebind(intent: Intent?) {
		// A null intent logs a fixed message on one channel, otherwise the intent's action is
		// logged on another.
		if (intent == null) {
			getLogger().h.a("onRebind called with null intent")
		} else {
			getLogger().A.b(intent.action, "onRebind called. action")
		}
	}

	fun logUnbind(intent: Intent?) {
		if (intent == null) {
			getLogger().h.a("onUnbind called with null intent")
		} else {
			val n: a3_2 = getLogger()
			n.A.b(intent.action, "onUnbind called for intent. action")
		}
	}

	fun getLogger(): a3_2 {
		// The logger comes from u3_2.s with the context and two nulls, and is passed to u3_2.k
		// before it is returned.
		val n: a3_2 = u3_2.s(context, null, null).n
		u3_2.k(n)
		return n
	}

	override fun n(b1: k7.b): k7.d_2 {
		// Starts from a fresh builder on the stored context, so only b and c come from the
		// argument, and d is forced to true.
		val b2 = k7.b(context)
		b2.b = b1.b
		b2.c = b1.c
		b2.d = true
		val d: k7.d_2 =
			ew.u_2().n(b2.a())
		// An existing d_2 is returned unchanged. Anything else is wrapped, so callers always get a
		// d_2.
		return if (d is d_2) d else d_2(d)
	}

	// Mode 3 keeps the given context after checking it; any other mode uses the application context
	constructor(context: Context, state: Int) : this(
		if (state != 3) context.applicationContext else context.also { g9.b.t0(it) }
	)
}
