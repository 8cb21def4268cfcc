/*
 * Three validity states, with DEFAULT kept apart from VALID and INVALID.
 */
package app.basket4;

public enum BasketValidity {
    DEFAULT,
    VALID,
    INVALID
}
