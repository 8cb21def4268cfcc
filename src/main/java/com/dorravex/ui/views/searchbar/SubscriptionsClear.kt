package com.dorravex.ui.views.searchbar

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The shrunk name SearchBarView calls: clear() disposes the subscriptions held and takes new ones. */
internal fun CompositeDisposable.a() = clear()
