/*
 * A separate marker type over InteractionListener, with no members of its own.
 */
package app.settings.model;

import app.product2.InteractionListener;

public interface SettingsItemMarker extends InteractionListener {
}
