package discover;

/**
 * Declares nothing: the activity graph (app.di.ActivityComponent2) implements it, and
 * app.view.inject.InjectableFrameLayout casts the component of the category row (com.dorravex.android.ui.discover.CategoryRowView) to it before injecting.
 */
public interface CategoryRowComponent {
}
