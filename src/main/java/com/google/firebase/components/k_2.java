/*
 * In-process event bus. Handlers register under an event class with an executor, and publish hands
 * each event to every handler registered for the class that event.getType() returns, using that
 * handler's executor. listenersByType maps each class to a concurrent map from handler to
 * executor. subscribe, unsubscribe and subscribersFor hold the object lock, while delivery runs
 * after the lock is released. While pendingEvents is non-null, publish only queues events there.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import app.analytics6.TaskRunnable;

public final class k_2 implements Subscriber, Publisher {
  public final HashMap listenersByType;
  /**
   * Starts as an empty queue, so events published before it is set to null wait here instead of
   * being delivered.
   */
  public ArrayDeque pendingEvents;
  public final Executor defaultExecutor;

  public k_2(Executor defaultExecutor) {
    this.listenersByType = new HashMap<>();
    this.pendingEvents = new ArrayDeque();
    this.defaultExecutor = defaultExecutor;
  }

  /**
   * Returns the live entry set of the handler map rather than a copy, and callers iterate it
   * outside the lock. ConcurrentHashMap iterators are weakly consistent and may or may not reflect
   * concurrent changes. A type with no handlers yields an empty set.
   */
  public final synchronized Set subscribersFor(Event event) {
    Map handlers = (Map) this.listenersByType.get(event.getType());
    return handlers == null ? Collections.emptySet() : handlers.entrySet();
  }

  @Override
  public final void publish(Event event) {
    Preconditions.checkNotNull(event);
    // Only the queue check holds the lock; the delivery loop below does not, so handlers never run
    // while this object is locked.
    synchronized (this) {
      if (this.pendingEvents != null) {
        this.pendingEvents.add(event);
        return;
      }
    }
    // Each handler gets its own task on the executor it registered with, so the relative order of
    // delivery across handlers depends on those executors.
    for (final Map.Entry entry : (Set<Map.Entry>) subscribersFor(event)) {
      ((Executor) entry.getValue()).execute(new TaskRunnable(19, entry, event));
    }
  }

  @Override
  public final synchronized void subscribe(Class type, Executor executor, EventHandler handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(executor);
    // The per-type map is created on the first subscribe for that type. Subscribing the same
    // handler again replaces its executor, because put keeps one entry per handler.
    if (!this.listenersByType.containsKey(type)) {
      this.listenersByType.put(type, new ConcurrentHashMap());
    }
    ((ConcurrentHashMap) this.listenersByType.get(type)).put(handler, executor);
  }

  @Override
  public final synchronized void unsubscribe(Class type, EventHandler handler) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(handler);
    if (this.listenersByType.containsKey(type)) {
      ConcurrentHashMap classHandlers = (ConcurrentHashMap) this.listenersByType.get(type);
      classHandlers.remove(handler);
      // Removing the emptied map makes subscribersFor return the empty set, and the next subscribe
      // will create a new map.
      if (classHandlers.isEmpty()) {
        this.listenersByType.remove(type);
      }
    }
  }

  /**
   * Delegates to the three-argument form with the executor passed to the constructor.
   */
  @Override
  public final void subscribe(Class type, EventHandler handler) {
    subscribe(type, this.defaultExecutor, handler);
  }
}
