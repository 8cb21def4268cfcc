package app.category2;

/**
 * Declares nothing; the category filter screens cast their activity component to it to reach the app graph.
 */
public interface CategoryFilterComponent {
}
