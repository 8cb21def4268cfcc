package app.analytics;

import java.util.Map;

public interface EventTracker {
    /**
     * params maps each event property name to its value.
     */
    void trackEvent(String eventType, Map<String, Object> params);
    void trackScreen(String screenName);
    void setUserProperty(String key, String value);
}
