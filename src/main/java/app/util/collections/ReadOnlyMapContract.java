package app.util.collections;

import listeners.ReadOnlyMarker;
import java.util.Map;

/**
 * Read-only map contract with one extra accessor.
 */
public interface ReadOnlyMapContract extends Map, ReadOnlyMarker {
    Object valueOf();
}
