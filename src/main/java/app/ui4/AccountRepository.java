package app.ui4;

/**
 * Declares nothing: the account screens' entry point, a type the activity component (ActivityComponentImpl) takes on.
 */
public interface AccountRepository {
}
