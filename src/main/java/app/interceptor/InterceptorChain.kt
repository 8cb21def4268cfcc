package app.interceptor

import androidx.appcompat.app.x_2
import app.http.ErrorResponse
import app.http.Response2
import app.http.SdkState
import logging.Logger3
import network.CurrencyConverter
import sdk.SdkInstance

/**
 * Represents a chain of interceptors. This class holds the list of interceptors and manages the
 * execution of interceptors.
 * @property index of current interceptor position.
 * @property interceptors is a list of [Interceptor2]s.
 * @property interceptorRequest [CurrencyConverter] object.
 */
internal class InterceptorChain(
    val index: Int,
    val interceptors: List<Interceptor2>,
    val interceptorRequest: CurrencyConverter,
    val sdkInstance: SdkInstance
) {

    /**
     * Logs info level string.
     * @param tag to be used with string.
     * @param log to be logged.
     */
    internal fun logInfo(tag: String, log: String) {
        // RequestLogMessage is built only when logging is on, and its text is only formatted if
        // the logger invokes it.
        if ((interceptorRequest.state as SdkState).shouldLog) {
            Logger3.logMessage(sdkInstance.logger, 4, RequestLogMessage(tag, this, log, 0), 2)
        }
    }

    /**
     * Logs error level string.
     * @param tag to be used with string.
     * @param log to be logged.
     */
    internal fun logError(tag: String, log: String, throwable: Throwable?) {
        if ((interceptorRequest.state as SdkState).shouldLog) {
            sdkInstance.logger.log(1, throwable, RequestLogMessage(tag, this, log, 1))
        }
    }

    /**
     * Executes the next interceptor in the chain.
     * @param request to be executed.
     * @return the next interceptor's result, or the request's response (an error response if it
     * has none) once the chain is exhausted.
     */
    internal fun proceed(request: CurrencyConverter): x_2 {
        // Reached once every interceptor has run. With two interceptors, chains 0 and 1 run them
        // and chain 2 returns the request's response.
        return if (index >= interceptors.size) {
            x_2((request.response as Response2?) ?: ErrorResponse(-100, ""))
        } else {
            val interceptor = interceptors[index]
            // The interceptor receives a chain already pointing at index + 1, so calling proceed
            // on it runs the next interceptor with whatever request it passes.
            interceptor.intercept(InterceptorChain(index + 1, interceptors, request, sdkInstance))
        }
    }
}
