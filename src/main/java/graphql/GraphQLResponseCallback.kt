/*
 * Turns OkHttp callbacks into GraphQL responses for a RetryDelivery callback: network IOExceptions
 * and parser ResponseExceptions become FailureResponse, and a parsed body becomes SuccessResponse.
 */
package graphql

import androidx.appcompat.app.GraphQLResponseParser
import graphql.RetryDelivery as SwitchLambda
import java.io.IOException
import kn.FailureResponse
import kn.GraphQLException
import kn.HttpFailure
import kn.ResponseException
import kn.SuccessResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import z1.ParsedResponse

class GraphQLResponseCallback(
  val httpResponseParser: GraphQLResponseParser,
  val callback: SwitchLambda
) : Callback {

  override fun onFailure(call: Call, e: IOException) {
    // The IOException is kept as the cause of the GraphQLException.
    val response = FailureResponse(GraphQLException("Failed to execute GraphQL http request", e))
    callback(response)
  }

  override fun onResponse(call: Call, response: Response) {
    val parsedResponse: ParsedResponse
    try {
      // use closes the HTTP response after parsing, whether parse returns or throws.
      parsedResponse = response.use { httpResponseParser.parse(response) }
    } catch (e: ResponseException) {
      fail(e)
      return
    }
    val hasErrors = parsedResponse.hasErrors
    callback(SuccessResponse(parsedResponse))
  }

  private fun fail(e: ResponseException) {
    val failureResponse = FailureResponse(e)
    if(e is HttpFailure) {
    }
    callback.invoke(failureResponse)
  }
}
