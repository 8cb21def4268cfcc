package app.analytics;

import java.util.Map;

public interface EventTracker {
    /**
     * params is a raw Map, so key and value types are not checked.
     */
    void trackEvent(String eventType, Map params);
    void trackScreen(String screenName);
    void setUserProperty(String key, String value);
}
