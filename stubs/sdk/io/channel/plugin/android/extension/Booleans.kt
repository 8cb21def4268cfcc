// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its choice helpers: one of two values by a condition.
package io.channel.plugin.android.extension

fun <T> ifTrue(condition: Boolean, whenTrue: T, whenFalse: T): T = if (condition) whenTrue else whenFalse

@JvmName("ifTrueOf")
fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse
