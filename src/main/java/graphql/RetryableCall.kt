/*
 * Holds the current OkHttp call for a GraphQL request so it can be resent: retry clones the call,
 * enqueues the clone with a response callback that reports through RetryDelivery, and keeps the
 * clone as the current call.
 */
package graphql

import android.os.Handler
import androidx.appcompat.app.GraphQLResponseParser
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import kn.RetryPolicy
import okhttp3.Call

class RetryableCall(
  var call: Call,
  val httpResponseParser: GraphQLResponseParser,
  val retryHandler: RetryPolicy,
  val dispatcher: ScheduledExecutorService,
  val handler: Handler?,
  resultCallback: Function1<Any?, Any?>
) {
  val resultCallback: AtomicReference<Function1<Any?, Any?>> = AtomicReference(resultCallback)

  @Synchronized
  fun retry() {
    val clonedCall: Call = call.clone()
    clonedCall.enqueue(
      GraphQLResponseCallback(
        httpResponseParser,
        RetryDelivery(this),
      ),
    )
    call = clonedCall
  }
}
