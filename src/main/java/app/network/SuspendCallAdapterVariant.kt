/*
 * Matches SuspendCallAdapter step for step, except that kind 2 is passed to CancelHandler and
 * ContinuationCallback; CancelHandler cancels the call for every kind.
 */
package app.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import okhttp3.Call
import serialization.EmptySerializers

class SuspendCallAdapterVariant<R> constructor(
  callConverter: ModuleEntry,
  u: Call.Factory,
  errorClass: ChangeListener,
  @JvmField val api: BusinessRegistrationFragment,
) : Injector<R, Any>(callConverter, u, errorClass) {
  override fun adaptCall(call: CurrencyEnum, args: Array<Any?>): Any? {
    val call = api.adapt(call) as CardSizeFraction<Any>
    // A suspend call passes its continuation as the last element of args, so args must be
    // non-empty.
    @Suppress("UNCHECKED_CAST") val continuation = args[args.size - 1] as Continuation<Any>

    return try {
      val cancellable = kotlinx.coroutines.m_2(1, continuation.intercepted())
      cancellable.t(CancelHandler(call, 2))
      call.enqueue(ContinuationCallback(cancellable, 2))
      cancellable.q()
    } catch (e: Exception) {
      EmptySerializers.suspendAndThrow(e, continuation)
    }
  }
}
