/*
 * Marker type that extends InteractionListener and adds no members.
 */
package app.settings.model;

import app.product2.InteractionListener;

public interface SettingsEntryMarker extends InteractionListener {
}
