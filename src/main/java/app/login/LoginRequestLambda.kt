/*
 * Completes a login by saving the email, password and customer access token, then building and
 * sending a customer id query with the saved token. The query is handed to a callback, and the
 * function goes on to finish the login on the IO dispatcher and then notifies the login listener.
 * The token is written before the query text is built because the query reads a token back from
 * preferences.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import graphcall.QueryCall
import graphql.AccessToken
import graphql.CustomerQuery
import graphql.RootQuery
import graphql.TokenPayload
import graphqlutil.QueryText
import kotlinx.coroutines.withContext
import navigation.LoginCustomerCallback
import prefs.putString
import storage.SecureStorage
import storage.VennSharedPreferencesImpl
import unnamed.QueryArgs

// Stores the credentials and the customer access token, requests the customer id
// and then finishes the login.
suspend fun loginRequest(
    viewModel: LoginViewModel,
    email: String,
    password: String,
    payload: TokenPayload,
) {
    putString((viewModel.secureStorage as SecureStorage).prefs, "username", email)
    val preferences = viewModel.preferences as VennSharedPreferencesImpl
    putString(preferences.prefs, "email", email)
    val secureStorage = viewModel.secureStorage
    putString((secureStorage as SecureStorage).prefs, "password", password)
    // The token is read from the payload's customerAccessToken object and may be null.
    val customerToken = (payload.get("customerAccessToken") as AccessToken).get("accessToken") as String?
    putString(secureStorage.prefs, "customerShopifyAccessToken", customerToken)
    val customerService = viewModel.loginService.shopifyCustomerService
    val arguments = emptyList<Any>()
    val sb = StringBuilder("query")
    val iterator = arguments.iterator()
    // The argument list is empty, so this branch is skipped and the text begins as "query {".
    if (iterator.hasNext()) {
        QueryArgs.requireArgument(iterator.next())
        throw NullPointerException()
    }
    sb.append(" {")
    val query = RootQuery(sb)
    // The token is read back from the customer service's preferences, not taken from the payload
    // value above.
    val token = customerService.preferences.prefs.getString("customerShopifyAccessToken", null)
    query.startField("customer")
    sb.append("(customerAccessToken:")
    // Writes the token into the query as a quoted string argument.
    QueryText.appendQuoted(sb, token.toString())
    sb.append(')')
    sb.append('{')
    CustomerQuery(sb).startField("id")
    sb.append('}').append('}')
    val client = customerService.clientProvider.client()
    // The reply goes to LoginCustomerCallback with the view model and email, and this function
    // does not wait for it.
    QueryCall(query, client.endpointUrl, client.httpClient, client.executor, client.cache)
        .enqueue(LoginCustomerCallback(viewModel, email))
    withContext(viewModel.dispatchers.io) {
        viewModel.finishLogin()
    }
    // Runs after finishLogin has returned, back on the caller's context.
    viewModel.loginListener.onLoggedIn()
}
