/*
 * Extends ViewListener without adding members, so it serves only as a distinct type.
 */
package app.ui.listeners2;

public interface ClickListener extends ViewListener {
}
