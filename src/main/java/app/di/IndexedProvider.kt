package app.di

import app.functional.Provider2

/**
 * ActivityComponent2's name for the app component's switch: each get() builds binding [index]
 * of [component] as AppComponent.SwitchingProvider does.
 */
class IndexedProvider<T>(component: AppComponent, index: Int) :
    Provider2<T> by AppComponent.SwitchingProvider<T>(component, index)
