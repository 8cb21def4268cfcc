// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// what a screen asks of its presenter: to release what it bound when the screen goes.
package io.channel.plugin.android.base.contract

interface BasePresenterContract {
    fun release()
}
