package app.analytics;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface MetricsService {
    boolean isEnabled();
    int priority();

    /**
     * Both item methods take a Continuation and return Object, in the Kotlin suspend style.
     */
    Object loadItems(List items, Continuation continuation);

    Object reloadItems(List items, Continuation continuation);
}
