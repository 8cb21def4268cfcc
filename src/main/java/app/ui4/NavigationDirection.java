/*
 * Names two directions, PREV and NEXT, as enum constants that carry no data.
 */
package app.ui4;

public enum NavigationDirection {
    PREV,
    NEXT
}
