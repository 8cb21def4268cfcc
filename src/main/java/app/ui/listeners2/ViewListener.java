/*
 * Groups view listeners under ListenerBase and adds no members of its own.
 */
package app.ui.listeners2;

public interface ViewListener extends ListenerBase {
}
