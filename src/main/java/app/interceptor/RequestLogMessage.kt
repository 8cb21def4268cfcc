package app.interceptor

import app.http.SdkState
import kotlin.jvm.functions.Function0

/**
 * Log message with the request's encoded path and type.
 * @property tag to be used with log.
 * @property chain [InterceptorChain] object.
 * @property text to be logged.
 */
internal class RequestLogMessage(
    val tag: String,
    val chain: InterceptorChain,
    val text: String,
    val type: Int
) : Function0<String> {

    override fun invoke(): String {
        // Both branches build the same text, so type does not change the output. The state is cast
        // to SdkState only when the message is invoked.
        return when (type) {
            0 -> "$tag ${(chain.interceptorRequest.state as SdkState).uri.encodedPath} ${(chain.interceptorRequest.state as SdkState).requestType} $text"
            else -> "$tag ${(chain.interceptorRequest.state as SdkState).uri.encodedPath} ${(chain.interceptorRequest.state as SdkState).requestType} $text"
        }
    }
}
