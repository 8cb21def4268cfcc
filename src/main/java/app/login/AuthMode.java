/*
 * Two authentication modes, Login and Signup, carrying no extra data.
 */
package app.login;

public enum AuthMode {
    Login,
    Signup
}
