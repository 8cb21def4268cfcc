/*
 * Cancels the wrapped call whenever invoked; every kind and any cause, null included, lead to the
 * same cancel.
 */
package app.network

import kotlin.jvm.functions.Function1

class CancelHandler(
  @JvmField val call: CardSizeFraction<Any>,
  @JvmField val kind: Int,
) : Function1<Throwable?, Unit> {
  override fun invoke(cause: Throwable?) {
    when (kind) {
      0 -> call.cancel()
      1 -> call.cancel()
      else -> call.cancel()
    }
  }
}
