package app.ui4;

/**
 * Declares nothing: the screens' router entry point, a type the activity component (ActivityComponentImpl) takes on.
 */
public interface ScreenRouter {
}
