package app.category2;

/**
 * Declares nothing; the search screens cast their activity component to it to reach the app graph.
 */
public interface SearchComponent {
}
