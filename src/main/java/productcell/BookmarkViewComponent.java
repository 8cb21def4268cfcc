package productcell;

/**
 * Declares nothing: the activity graph (app.di.ActivityComponent2) implements it, and
 * app.view.inject.InjectableFrameLayout casts the component of the product cell's bookmark button (com.dorravex.ui.product.card.legacy.BookmarkView) to it before injecting.
 */
public interface BookmarkViewComponent {
}
