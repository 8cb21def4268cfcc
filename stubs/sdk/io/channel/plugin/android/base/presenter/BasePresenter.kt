// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the base of its presenters: the binders bound to it are released with it.
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.base.contract.BasePresenterContract

abstract class BasePresenter : BasePresenterContract {
    private val binders = mutableListOf<Binder>()

    fun bind(binder: Binder) {
        binders.add(binder)
    }

    override fun release() {
        binders.forEach { it.unbind() }
        binders.clear()
    }
}
