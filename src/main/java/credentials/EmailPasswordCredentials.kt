package credentials

import kn.GraphQlMutation

/** A customer's e-mail and password, as the sign-in mutation takes them. */
data class EmailPasswordCredentials(val email: String, val password: String) {
    /** The credentials as a GraphQL input object literal. */
    fun toGraphQl(): String = "{email:" + GraphQlMutation.quote(email) + ",password:" + GraphQlMutation.quote(password) + "}"
}
