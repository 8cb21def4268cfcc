/*
 * Another memberless subtype of ViewListener, kept apart from the click type.
 */
package app.ui.listeners2;

public interface FocusListener extends ViewListener {
}
