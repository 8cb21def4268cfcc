/*
 * Writes a product's variation list and selected ids into the view model's PDP state, together
 * with a selected variation when exactly one exists. The values come from the constructor. invoke
 * builds a copy through create and runs invokeSuspend immediately, which completes without
 * suspending. The write is a compare-and-set loop on uiState.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.shared.product.ProductVariationState;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.results.Results;
import app.util.collections.ListUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VariationStateUpdater
  extends ArityContinuation
  implements Function2
{
  public final ModularProductViewModel viewModel;
  /**
   * Has to be non-null, since invokeSuspend calls size() on it.
   */
  public final List variations;
  public final List selectedIds;

  @Override
  public final Object invokeSuspend(Object result)
  {
    Results.throwOnFailure(result);
    MutableStateFlow uiState = viewModel.uiState;
    List selectedIds = this.selectedIds;
    Object oldValue;
    PdpState current;
    List variations;
    ProductVariationState selectedVariation;
    // Retry until the state update wins the compare-and-set.
    do
    {
      Object value;
      oldValue = value = uiState.getValue();
      current = (PdpState) value;
      variations = this.variations;
      // Only a single variation is selected automatically.
      selectedVariation = variations.size() == 1 ? (ProductVariationState) ListUtils.single(variations) : null;
    }
    // For a one-element list, that element is passed as selectedVariation; for zero or several
    // elements, null is passed. selectedIds and variations go in their own slots, and on a failed
    // compare-and-set the state is re-read and the copy retried.
    while (!uiState.compareAndSet(oldValue,
        PdpState.copy$default(current, null, null, selectedVariation, null, null, null, null, null, null, null, null, selectedIds, variations, false, null, null,
        null, null, null, null, 4169711)));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object completion)
  {
    return ((VariationStateUpdater) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  public VariationStateUpdater(ModularProductViewModel viewModel, List variations, List selectedIds, Continuation completion)
  {
    super(2, completion);
    this.viewModel = viewModel;
    this.variations = variations;
    this.selectedIds = selectedIds;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion)
  {
    List variations = this.variations;
    List selectedIds = this.selectedIds;
    return new VariationStateUpdater(viewModel, variations, selectedIds, completion);
  }
}
