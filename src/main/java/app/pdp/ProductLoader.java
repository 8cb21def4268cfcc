/*
 * Reacts to a product load result. When the boxed value is not a ResultFailure, it treats the
 * value as a Product and passes a ModularProductLoadCoroutine built from that product, the view
 * model and sourceId to r2. That call also receives the view model's scope and the IO dispatcher.
 * A failure value leads to nothing. invoke re-boxes the incoming value, builds a fresh instance
 * through create, and runs invokeSuspend at once.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.api.product.Product;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.graphql.ResultBox;
import app.graphql.ResultFailure;
import app.lifecycle.ViewModelScopes;
import app.results.Results;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductLoader
  extends ArityContinuation
  implements Function2
{
  public Object result;
  public final ModularProductViewModel viewModel;
  public final String sourceId;

  @Override
  public final Object invokeSuspend(Object outcome)
  {
    Results.throwOnFailure(outcome);
    Object value = ((ResultBox) result).value;
    // Null is not a ResultFailure, so a null value passes this check and reaches the lambda as a
    // null product.
    if (!(value instanceof ResultFailure))
    {
      Product product = (Product) value;
      ModularProductViewModel viewModel = this.viewModel;
      kotlinx.coroutines.e0_2.r2(ViewModelScopes.viewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), 0, (Function2) (scope, completion) -> new ModularProductLoadCoroutine(product, viewModel, sourceId).run((Continuation) completion), 2);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object result, Object completion)
  {
    Object value = ((ResultBox) result).value;
    Continuation continuation = (Continuation) completion;
    return ((ProductLoader) create(new ResultBox<>(value), continuation)).invokeSuspend(Unit.INSTANCE);
  }

  public ProductLoader(ModularProductViewModel viewModel, String sourceId, Continuation completion)
  {
    super(2, completion);
    this.viewModel = viewModel;
    this.sourceId = sourceId;
  }

  @Override
  public final Continuation create(Object result, Continuation completion)
  {
    ProductLoader loader = new ProductLoader(viewModel, sourceId, completion);
    loader.result = result;
    return loader;
  }
}
