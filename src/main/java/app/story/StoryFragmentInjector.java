package app.story;

/**
 * Declares nothing: the story screen's injector, a type the fragment component
 * (app.di.ActivityComponent) takes on; InjectableFragment casts its component to it.
 */
public interface StoryFragmentInjector {
}
