package runtime

import androidx.compose.runtime.Composer

/** The runtime's composer and applier, as the app's compiled code names them. */
typealias ComposerImpl = Composer
typealias Applier = androidx.compose.runtime.Applier<*>

/** Closes the current node ([isNode]) or replaceable group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

