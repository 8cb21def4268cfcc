package productcell;

/**
 * Declares nothing: the activity graph (app.di.ActivityComponent2) implements it, and
 * app.view.inject.InjectableFrameLayout casts the component of the product cell's tag (ui.product.cell.ProductCellTagView) to it before injecting.
 */
public interface ProductCellTagComponent {
}
