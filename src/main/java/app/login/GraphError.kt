/*
 * Data class holding one Exception as an e0_2 subtype.
 */
package app.login

import kotlinx.coroutines.e0_2

data class GraphError(val error: Exception) : e0_2()
