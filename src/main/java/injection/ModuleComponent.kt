/*
 * Wires a dependency graph once, in the constructor, by wrapping factories with Memoizer.memoize
 * and passing the results as inputs to later factories. Two DelegateProvider objects stand in for
 * providers that are built later: they are handed to factories first and get their target near the
 * end, which lets parts of the graph refer to each other. Only dataManager and handler are kept as
 * fields, and every other provider lives only in local variables. The order of steps matters,
 * because each provider must exist before any factory that takes it.
 */
package injection

import androidx.appcompat.app.v_2
import androidx.appcompat.app.y_2
import assembly.QuintupleFactory
import bindings.IndexedPairFactory
import composition.GraphFactory
import defaults.StatelessBinding
import delegation.DelegateWrapperFactory
import factories.IndexedFactory
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.e0_2
import providers.CachedProvider
import providers.DelegateProvider
import providers.Memoizer
import registry.TableBindings
import wiring.BoundFactory
import wiring.LinkedFactory
import wiring.SixfoldFactory
import wiring.TripleFactory

/**
 * sdkInstance reaches the graph only through ContextSource, which every context-dependent factory
 * below receives.
 */
internal class ModuleComponent(val sdkInstance: ProductRequest) {

    val dataManager: CachedProvider

    val handler: CachedProvider

    init {
        val contextSource = ContextSource(sdkInstance)
        val baseProvider = Memoizer.memoize(y_2(contextSource, 21))
        // dataManager depends only on the context source and baseProvider, so it can be built
        // before either delegate has a target.
        dataManager = Memoizer.memoize(DualDependencyFactory(contextSource, baseProvider, 0))
        val staticProvider = Memoizer.memoize(p_2.c)
        val pairedProvider = Memoizer.memoize(IndexedPairFactory(24, contextSource, staticProvider))
        val indexedProvider = Memoizer.memoize(IndexedFactory(contextSource, 24))
        // primaryDelegate has no target yet; several factories below take it now, and it is bound
        // to contextTripleProvider only after all of them are built.
        val primaryDelegate = DelegateProvider()
        val coroutineProvider = Memoizer.memoize(e0_2.g)
        val scopedProvider = Memoizer.memoize(
            QuadDependencyFactory(dataManager, primaryDelegate, staticProvider, coroutineProvider, 1)
        )
        // secondaryDelegate is taken by linkedStateProvider before it is bound to graphProvider,
        // and graphProvider itself depends on linkedStateProvider through aggregateProvider, so
        // the delegate closes that loop.
        val secondaryDelegate = DelegateProvider()
        val linkedStateProvider = Memoizer.memoize(
            QuadDependencyFactory(dataManager, primaryDelegate, secondaryDelegate, staticProvider, 0)
        )
        val boundProvider = Memoizer.memoize(BoundFactory(dataManager, 1))
        val linkedProvider = Memoizer.memoize(LinkedFactory(dataManager, 1))
        val assembledProvider = Memoizer.memoize(
            QuintupleFactory(dataManager, primaryDelegate, scopedProvider, coroutineProvider, staticProvider, 13, 0)
        )
        val statelessProvider = Memoizer.memoize(StatelessBinding.noArgFactory)
        val tripleProvider = Memoizer.memoize(TripleFactory(dataManager, primaryDelegate, statelessProvider, 2))
        val wrappedDelegateProvider = Memoizer.memoize(DelegateWrapperFactory(primaryDelegate))
        val crossProvider = Memoizer.memoize(TripleFactory(scopedProvider, dataManager, wrappedDelegateProvider, 1))
        val aggregateProvider = Memoizer.memoize(
            OctDependencyFactory(
                scopedProvider,
                primaryDelegate,
                linkedStateProvider,
                boundProvider,
                linkedProvider,
                assembledProvider,
                tripleProvider,
                crossProvider,
                0
            )
        )
        val sharedBindingProvider = Memoizer.memoize(SharedBindings.noArgFactory)
        val tableBindingProvider = Memoizer.memoize(TableBindings.noArgFactory)
        val graphProvider = Memoizer.memoize(
            GraphFactory(
                contextSource,
                scopedProvider,
                aggregateProvider,
                primaryDelegate,
                staticProvider,
                sharedBindingProvider,
                statelessProvider,
                coroutineProvider,
                tableBindingProvider
            )
        )
        // each delegate may be bound only once
        if (secondaryDelegate.delegate != null) {
            throw IllegalStateException()
        }
        // Binding happens after graphProvider is built and before sixfoldProvider, which also
        // takes secondaryDelegate.
        secondaryDelegate.delegate = graphProvider
        val sixfoldProvider = Memoizer.memoize(
            SixfoldFactory(indexedProvider, secondaryDelegate, staticProvider, contextSource, baseProvider, coroutineProvider)
        )
        val contextTripleProvider = Memoizer.memoize(TripleFactory(contextSource, pairedProvider, sixfoldProvider, 3))
        // primaryDelegate is bound last, once contextTripleProvider exists; contextTripleProvider
        // reaches back through sixfoldProvider and secondaryDelegate to graphProvider, which
        // itself takes primaryDelegate.
        if (primaryDelegate.delegate != null) {
            throw IllegalStateException()
        }
        primaryDelegate.delegate = contextTripleProvider
        val appProvider = Memoizer.memoize(v_2(contextSource, 21))
        // handler is built after both delegates are bound, and it takes both of them along with
        // dataManager.
        handler = Memoizer.memoize(
            OctDependencyFactory(
                dataManager,
                primaryDelegate,
                secondaryDelegate,
                appProvider,
                scopedProvider,
                staticProvider,
                sharedBindingProvider,
                coroutineProvider,
                1
            )
        )
        Memoizer.memoize(DualDependencyFactory(handler, contextSource, 1))
    }
}
