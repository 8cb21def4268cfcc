package app.search;

/**
 * Declares nothing; marks the activity component that injects the search views.
 */
public interface SearchInjector {
}
