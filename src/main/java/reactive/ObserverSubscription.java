package reactive;

import streams.BaseSubscription;

/**
 * Adds no members beyond BaseSubscription.
 */
public interface ObserverSubscription extends BaseSubscription {
}
