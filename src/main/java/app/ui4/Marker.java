package app.ui4;

/**
 * Has no members; types implement it without adding methods.
 */
public interface Marker {
}
