/*
 * Provider whose real value may arrive later: SENTINEL_PROVIDER in the volatile provider field
 * marks it as not yet available. whenAvailable either runs the handler at once with the current
 * provider or, while the sentinel is in place, replaces deferredHandler with a SwitchCallback
 * built from the old handler and the new one.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.dispatch2.SwitchCallback;

public final class n_2 implements Provider, Deferred {
  public static final m_2 NOOP_HANDLER = new m_2(0);
  public static final g_2 SENTINEL_PROVIDER = new g_2(1);
  public Deferred.DeferredHandler deferredHandler;
  public volatile Provider provider;

  public n_2(m_2 deferredHandler, Provider provider) {
    this.deferredHandler = deferredHandler;
    this.provider = provider;
  }

  /**
   * Calls straight through, so while the sentinel is in place the result is whatever
   * SENTINEL_PROVIDER returns.
   */
  @Override // com.google.firebase.inject.Provider
  public Object get() {
    return this.provider.get();
  }

    @Override
    public void whenAvailable(Deferred.DeferredHandler handler) {
        // The volatile field is read once without the lock and re-read under the lock only when it
        // holds the sentinel. A provider that appears between the two reads therefore goes
        // straight to the handler instead of being queued.
        Provider provider = this.provider;
    if (provider == SENTINEL_PROVIDER) {
            synchronized (this) {
                provider = this.provider;
        if (provider == SENTINEL_PROVIDER) {
                    final Deferred.DeferredHandler inlineHandler = this.deferredHandler;
                    this.deferredHandler = new SwitchCallback(3, inlineHandler, handler);
                    // Null marks the handler as queued, so the check below skips calling it.
                    provider = null;
                }
            }
            if (provider != null) {
                // The handler runs after the lock is released, with the provider that replaced the
                // sentinel.
                handler.handle(provider);
                return;
            }
            return;
        }
        handler.handle(provider);
    }
}
