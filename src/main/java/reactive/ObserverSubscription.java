/*
 * Extends the Reactive Streams Subscription interface and adds no members.
 */
package reactive;

import org.reactivestreams.Subscription;

public interface ObserverSubscription extends Subscription {
}
