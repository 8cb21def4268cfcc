/*
 * Adapts a call through api and ties it to the suspending caller. The intercepted continuation
 * goes to kotlinx.coroutines.m_2, whose t receives a CancelHandler for the call. The call is then
 * enqueued with a ContinuationCallback of kind 0, and q gives the return value.
 */
package app.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import okhttp3.Call
import serialization.EmptySerializers

class SuspendCallAdapter<R>(
  callConverter: ModuleEntry,
  u: Call.Factory,
  errorClass: ChangeListener,
  @JvmField val api: BusinessRegistrationFragment,
) : Injector<R, Any>(callConverter, u, errorClass) {
  override fun adaptCall(call: CurrencyEnum, args: Array<Any?>): Any? {
    val call = api.adapt(call) as CardSizeFraction<Any>
    @Suppress("UNCHECKED_CAST") val continuation = args[args.size - 1] as Continuation<Any>

    return try {
      val cancellable = kotlinx.coroutines.m_2(1, continuation.intercepted())
      cancellable.t(CancelHandler(call, 0))
      call.enqueue(ContinuationCallback(cancellable, 0))
      cancellable.q()
    } catch (e: Exception) {
      EmptySerializers.suspendAndThrow(e, continuation)
    }
  }
}
