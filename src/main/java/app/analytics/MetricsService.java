/*
 * Describes a metrics backend that reports whether it is enabled and its priority, and loads or
 * reloads lists of items through suspending calls.
 */
package app.analytics;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MetricsService {
    boolean isEnabled();
    int priority();

    Object loadItems(List<String> items, Continuation<? super kotlin.Result<?>> continuation);

    Object reloadItems(List<String> items, Continuation<? super kotlin.Result<?>> continuation);
}
