package storefront

import kn.GraphQlMutation
import schema.InputValue

/** The input of the customerCreate mutation: e-mail and password, and the optional fields set. */
class CustomerCreateInput(val email: String, val password: String) {
    var firstName: InputValue<String> = InputValue.undefined()
    var lastName: InputValue<String> = InputValue.undefined()
    var phone: InputValue<String> = InputValue.undefined()
    var acceptsMarketing: InputValue<Boolean> = InputValue.undefined()

    /** The input as a GraphQL object literal. */
    fun toGraphQl(): String {
        val fields = mutableListOf("email:" + GraphQlMutation.quote(email), "password:" + GraphQlMutation.quote(password))
        listOf("firstName" to firstName, "lastName" to lastName, "phone" to phone, "acceptsMarketing" to acceptsMarketing)
            .filter { it.second.defined }
            .forEach { (name, input) ->
                val value = input.value
                fields += "$name:" + if (value is String) GraphQlMutation.quote(value) else value.toString()
            }
        return fields.joinToString(",", "{", "}")
    }
}
