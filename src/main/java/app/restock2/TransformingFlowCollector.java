/*
 * Routes each collection through a RestockNotificationCollector built from the downstream
 * collector plus the stored name, tag, enabled flag and repository, then lets delegate collect
 * into that wrapper.
 */
package app.restock2;

import kotlin.coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.flow.f1_2;
import kotlinx.coroutines.flow.k_2;
import kotlinx.coroutines.flow.l_2;

public final class TransformingFlowCollector implements k_2 {
    public final k_2 delegate;
    public final String name;
    public final String tag;
    public final boolean enabled;
    public final RestockRepository config;

    public TransformingFlowCollector(f1_2 flow, String name, String tag, boolean enabled, RestockRepository config) {

        this.delegate = flow;
        this.name = name;
        this.tag = tag;
        this.enabled = enabled;
        this.config = config;
    }

    @Override
    public final Object c(l_2 collector, Continuation continuation) {

        // Built fresh on each c call, so two collections never share a wrapper.
        RestockNotificationCollector notificationCollector = new RestockNotificationCollector(collector, name, tag, enabled, config);

        Object result = delegate.c(notificationCollector, continuation);

        // COROUTINE_SUSPENDED passes through unchanged so the caller suspends; any other result is
        // replaced by Unit.INSTANCE.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }
}
