package app.viewmodel;

/**
 * Declares nothing: the view-model factory's entry point, a type the activity component (ActivityComponentImpl) takes on.
 */
public interface ViewModelProviderHolder {
}
