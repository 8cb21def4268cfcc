/*
 * Joins the Analytics and ProductFeedMarker interfaces into one type and adds no members.
 */
package analytics;

import tracking.Analytics;

public interface ProductFeed extends Analytics, ProductFeedMarker {
}
