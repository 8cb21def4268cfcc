/*
 * Map contract that adds one no-argument accessor, valueOf, for implementers.
 */
package app.util.collections;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

public interface ReadOnlyMapContract extends Map, KMappedMarker {
    Object valueOf();
}
