/*
 * Converts a successfully loaded product into a ProductState and reports it through the
 * onStateChanged callback instead of writing view-model state itself. The product's variations go
 * through ListUtils.single, which supplies the variation id for the quantity state. Bookmark
 * status comes from the wishlist repository by product id. A failure or a null product produces no
 * callback. invoke re-boxes the incoming value and runs a fresh instance from create.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.api.product.Product;
import com.dorravex.model.api.product.ProductVariationConfig;
import com.dorravex.model.shared.product.ProductState;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.graphql.ResultBox;
import app.graphql.ResultFailure;
import app.plp.ProductStateMapper;
import app.results.Results;
import app.util.collections.ListUtils;
import wishlist.WishlistRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductVariationUpdater
  extends ArityContinuation
  implements Function2
{
  public Object result;
  public final ModularProductViewModel viewModel;
  public final Function1 onStateChanged;

  @Override
  public final Object invokeSuspend(Object outcome)
  {
    Results.throwOnFailure(outcome);
    Object value = ((ResultBox) result).value;
    if (!(value instanceof ResultFailure))
    {
      Product product = (Product) value;
      if (product != null)
      {
        // This variation's id drives quantityStateFor, whereas the recommendation updaters use the
        // variation selected in readOnlyUiState.
        ProductVariationConfig config = (ProductVariationConfig) ListUtils.single(product.getVariations());
        ModularProductViewModel viewModel = this.viewModel;
        ProductStateMapper mapper = viewModel.productStateMapper;
        String id = product.getId();
        ProductState state = ProductStateMapper.createProductState$default(mapper, product, ((WishlistRepository) viewModel.wishlistRepository).containsProduct(id),
            viewModel.quantityStateFor(product, config.getVariationId()), null, false, null, 504);
        // The callback receives the state synchronously inside invokeSuspend, on whichever thread
        // runs this continuation.
        onStateChanged.invoke(state);
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object result, Object completion)
  {
    Object value = ((ResultBox) result).value;
    Continuation continuation = (Continuation) completion;
    return ((ProductVariationUpdater) create(new ResultBox<>(value), continuation)).invokeSuspend(Unit.INSTANCE);
  }

  public ProductVariationUpdater(ModularProductViewModel viewModel, Function1 onStateChanged, Continuation completion)
  {
    super(2, completion);
    this.viewModel = viewModel;
    this.onStateChanged = onStateChanged;
  }

  @Override
  public final Continuation create(Object result, Continuation completion)
  {
    ProductVariationUpdater updater = new ProductVariationUpdater(viewModel, onStateChanged, completion);
    updater.result = result;
    return updater;
  }
}
