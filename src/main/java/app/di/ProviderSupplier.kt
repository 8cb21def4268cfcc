package app.di

import app.functional.Provider2
import app.registry.ComponentHolder

/**
 * FactoryModule's name for the view-model table's provider: each get() builds what
 * [SwitchingProvider] builds for the same component, holder, index and group.
 */
class ProviderSupplier<T>(
    component: AppComponent,
    holder: ComponentHolder,
    providerIndex: Int,
    providerGroup: Int
) : Provider2<T> by SwitchingProvider(component, holder, providerIndex, providerGroup)
