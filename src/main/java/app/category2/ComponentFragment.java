package app.category2;

/**
 * Declares nothing; DiscoverFragment's Hilt base casts its fragment component to it before reading
 * the app graph (the fragment component implements it).
 */
public interface ComponentFragment {
}
