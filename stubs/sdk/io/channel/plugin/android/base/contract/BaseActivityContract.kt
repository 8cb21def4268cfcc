// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// what a presenter may ask of its screen: to close it.
package io.channel.plugin.android.base.contract

interface BaseActivityContract {
    fun finish()
}
