package app.category2;

/**
 * Declares nothing; marks the activity component that the category screens report to.
 */
public interface CategoryListener {
}
