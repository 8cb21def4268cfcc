package app.category2;

/**
 * Declares nothing; marks the activity component that routes the category screens.
 */
public interface CategoryRouter {
}
