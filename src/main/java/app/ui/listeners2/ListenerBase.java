package app.ui.listeners2;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a read-only Kotlin collection type; declares no members.
 */
public interface ListenerBase extends KMappedMarker {
}
