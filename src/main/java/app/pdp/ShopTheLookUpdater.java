/*
 * Stores a list of results in the view model's PDP state under a ShopTheLook recommendation key
 * built from the module config's uuid and type. Unlike the other recommendation updaters, it does
 * no product-to-state mapping: the list it receives goes into recommendedListState as given.
 * invoke builds a fresh instance through create holding the list, and runs invokeSuspend at once,
 * which completes without suspending.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.config.RecommendationTypes;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.results.Results;
import app.util.collections.MapUtilsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShopTheLookUpdater
  extends ArityContinuation
  implements Function2
{
  /**
   * Set by create; invokeSuspend casts it to List, so the caller has to pass a list.
   */
  public Object results;
  public final ModularProductViewModel viewModel;
  public final ProductRecommendationTypes moduleConfig;

  @Override
  public final Object invokeSuspend(Object result)
  {
    Results.throwOnFailure(result);
    List results = (List) this.results;
    MutableStateFlow uiState = viewModel.uiState;
    Object oldValue;
    PdpState current;
    Map recommendedLists;
    ProductRecommendationTypes key;
    // Retry until the state update wins the compare-and-set.
    do
    {
      Object value;
      oldValue = value = uiState.getValue();
      recommendedLists = (current = (PdpState) value).recommendedListState;
      ProductRecommendationTypes config;
      // Rebuilt on each pass although it depends only on final fields, so each retry builds it
      // from the same inputs.
      key = new ProductRecommendationTypes((config = this.moduleConfig).uuid, RecommendationTypes.ShopTheLook, null, config.moduleType, null, null, 52);
    }
    // The new map goes in the recommendedListState slot, and the remaining arguments are null or
    // false.
    while (!uiState.compareAndSet(oldValue,
        PdpState.copy$default(current, null, null, null, null, null, null, MapUtilsKt.plus(recommendedLists, new Pair<>(key, results)), null, null, null, null,
        null, null, false, null, null, null, null, null, null, 4194047)));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object results, Object completion)
  {
    return ((ShopTheLookUpdater) create((List) results, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  public ShopTheLookUpdater(ModularProductViewModel viewModel, ProductRecommendationTypes moduleConfig, Continuation completion)
  {
    super(2, completion);
    this.viewModel = viewModel;
    this.moduleConfig = moduleConfig;
  }

  @Override
  public final Continuation create(Object results, Continuation completion)
  {
    ShopTheLookUpdater updater = new ShopTheLookUpdater(viewModel, moduleConfig, completion);
    updater.results = results;
    return updater;
  }
}
