/*
 * Marker interface that extends ListenerBase and declares no members.
 */
package app.ui.listeners2;

public interface ChangeListener extends ListenerBase {
}
