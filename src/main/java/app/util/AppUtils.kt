package app.util

import android.util.Patterns

/**
 * Base of the account section destinations and shared instances, with the helpers the code
 * calls on it by name.
 */
abstract class AppUtils {

    companion object {

        /** Throws when [fromIndex]..[toIndex] is not a range inside a list of [size] elements. */
        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /** Throws when [index] is not an element index of a list of [size] elements. */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun isValidEmail(email: CharSequence?): Boolean = app.util.isValidEmail(email)

        /** Runs [definition] on a new Storefront GraphQL mutation and returns that mutation. */
        @JvmStatic
        fun buildMutation(definition: storefront.MutationBuilder): kn.GraphQlMutation =
            kn.GraphQlMutation().also { definition.build(it) }
    }
}

/** True when [email] is non-empty and has the form of an e-mail address. */
fun isValidEmail(email: CharSequence?): Boolean =
    !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
