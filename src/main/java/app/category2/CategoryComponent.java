package app.category2;

/**
 * Declares nothing; the category screens cast their activity component to it to reach the app graph.
 */
public interface CategoryComponent {
}
