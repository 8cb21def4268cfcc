/*
 * Starts collection of recommendations for one product id when invoked with a coroutine scope.
 * invokeSuspend queries the recommendation repository with a RecommendedQuery holding only
 * productId. It passes that flow, the observed settings and a RecommendationsUpdater in variant 1
 * to g1, then through h1 with the IO dispatcher and z0. The result is wrapped with a CatchHandler
 * and handed to s2 along with the view model's scope. invoke builds a fresh instance through
 * create, carrying the view model, product id and config, and runs invokeSuspend immediately.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.filter.paging.RecommendedQuery;
import app.handlers.CatchHandler;
import app.lifecycle.ViewModelScopes;
import app.results.Results;
import app.util.collections.Lists;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ProductByIdCollector
  extends ArityContinuation
  implements Function2
{
  public final ModularProductViewModel viewModel;
  public final String productId;
  public final ProductRecommendationTypes moduleConfig;

  @Override
  public final Object invokeSuspend(Object result)
  {
    Results.throwOnFailure(result);
    ModularProductViewModel viewModel = this.viewModel;
    // Variant 1 of RecommendationsUpdater files the products it receives under a
    // NostoRelatedProducts key built from moduleConfig.
    Flow flow = kotlinx.coroutines.e0_2.z0(kotlinx.coroutines.e0_2.h1(kotlinx.coroutines.e0_2.g1(viewModel.recommendationRepository.fetchRecommendations(new RecommendedQuery(Lists.listOf(productId))),
        viewModel.settingsRepository.observeSettings(), new RecommendationsUpdater(viewModel, moduleConfig, null, 1)), kotlinx.coroutines.Dispatchers.getIO()));
    CatchHandler handler = new CatchHandler(6, null);
    kotlinx.coroutines.e0_2.s2(new kotlinx.coroutines.flow.y_2(flow, handler), ViewModelScopes.viewModelScope(viewModel));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object completion)
  {
    return ((ProductByIdCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  public ProductByIdCollector(ModularProductViewModel viewModel, String productId, ProductRecommendationTypes moduleConfig, Continuation completion)
  {
    super(2, completion);
    this.viewModel = viewModel;
    this.productId = productId;
    this.moduleConfig = moduleConfig;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion)
  {
    String productId = this.productId;
    ProductRecommendationTypes moduleConfig = this.moduleConfig;
    return new ProductByIdCollector(viewModel, productId, moduleConfig, completion);
  }
}
