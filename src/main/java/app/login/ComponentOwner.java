/*
 * Marker interface with no members; HiltFragmentBaseWithClient casts its generated component to
 * it.
 */
package app.login;

public interface ComponentOwner {
}
