package schema

/**
 * One optional field of a GraphQL input object: [defined] fields are sent (a null value as
 * null), undefined ones are left out.
 */
class InputValue<T>(val value: T?, val defined: Boolean) {
    companion object {
        @JvmStatic
        fun <T> of(value: T?): InputValue<T> = InputValue(value, true)

        @JvmStatic
        fun <T> undefined(): InputValue<T> = InputValue(null, false)
    }
}
