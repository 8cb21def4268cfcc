package discover;

/**
 * Declares nothing: the activity graph (app.di.ActivityComponent2) implements it, and
 * app.view.inject.InjectableFrameLayout casts the component of the category grid cell (com.dorravex.android.ui.discover.CategoryGridCellView) to it before injecting.
 */
public interface CategoryGridCellComponent {
}
