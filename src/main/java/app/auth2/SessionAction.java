/*
 * Enum with exactly two session actions: Login and Logout.
 */
package app.auth2;

public enum SessionAction {
    Login, Logout
}
