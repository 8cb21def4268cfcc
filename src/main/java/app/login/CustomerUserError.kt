/*
 * Holds a list of customer user errors, each of any type.
 */
package app.login

import kotlinx.coroutines.e0_2

data class CustomerUserError(
    val error: List<Any?>
) : e0_2()
