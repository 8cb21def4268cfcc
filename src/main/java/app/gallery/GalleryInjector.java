package app.gallery;

/**
 * Declares nothing: the activity graph implements it (app.di.ActivityComponent2), as it does the
 * other parts' injector interfaces.
 */
public interface GalleryInjector {
}
