/*
 * Maps each of the four known method instances to its HTTP verb; any other instance throws
 * NoWhenBranchMatchedException.
 */
package app.request

sealed class HttpMethod {

    final override fun toString(): String {
        return when (this) {
            GetMethod.instance -> "GET"
            WriteMethod.post -> "POST"
            WriteMethod.patch -> "PATCH"
            WriteMethod.delete -> "DELETE"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
