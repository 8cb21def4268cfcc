package app.core

import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody

/** Returns a callback that stores the received body in [responseBodyRef]. */
fun captureResponseBody(responseBodyRef: Ref.ObjectRef<ResponseBody?>): suspend (ResponseBody) -> Unit =
    { responseBody ->
        responseBodyRef.element = responseBody
    }
