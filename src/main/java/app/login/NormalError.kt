/*
 * An e0_2 subtype holding one Exception, like GraphError.
 */
package app.login

import kotlinx.coroutines.e0_2

data class NormalError(val error: Exception) : e0_2()
