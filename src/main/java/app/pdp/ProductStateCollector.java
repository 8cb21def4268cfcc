/*
 * Starts collection of trending recommendations when invoked with a coroutine scope. It queries
 * the recommendation repository with a TrendingNowQuery built on EmptyLists.INSTANCE. It passes
 * that flow, the observed settings and a RecommendationsUpdater in variant 0 to g1, then through
 * h1 with the IO dispatcher and z0. The result is wrapped with a CatchHandler and handed to s2
 * along with the view model's scope. invoke creates a fresh instance through create before running
 * invokeSuspend.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.filter.paging.TrendingNowQuery;
import app.handlers.CatchHandler;
import app.lifecycle.ViewModelScopes;
import app.results.Results;
import app.util.collections.EmptyLists;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class ProductStateCollector
  extends ArityContinuation
  implements Function2
{
  public final ModularProductViewModel viewModel;
  public final ProductRecommendationTypes moduleConfig;

  @Override
  public final Object invokeSuspend(Object result)
  {
    Results.throwOnFailure(result);
    ModularProductViewModel viewModel = this.viewModel;
    // Variant 0 of RecommendationsUpdater stores its output under a NostoMostBought key built from
    // moduleConfig, so the trending results land under that key.
    Flow flow = kotlinx.coroutines.e0_2.z0(kotlinx.coroutines.e0_2.h1(kotlinx.coroutines.e0_2.g1(viewModel.recommendationRepository.fetchRecommendations(new TrendingNowQuery(EmptyLists.INSTANCE)),
        viewModel.settingsRepository.observeSettings(), new RecommendationsUpdater(viewModel, moduleConfig, null, 0)), kotlinx.coroutines.Dispatchers.getIO()));
    CatchHandler handler = new CatchHandler(5, null);
    kotlinx.coroutines.e0_2.s2(new kotlinx.coroutines.flow.y_2(flow, handler), ViewModelScopes.viewModelScope(viewModel));
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object completion)
  {
    return ((ProductStateCollector) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  public ProductStateCollector(ModularProductViewModel viewModel, ProductRecommendationTypes moduleConfig, Continuation completion)
  {
    super(2, completion);
    this.viewModel = viewModel;
    this.moduleConfig = moduleConfig;
  }

  @Override
  public final Continuation create(Object scope, Continuation completion)
  {
    return new ProductStateCollector(viewModel, moduleConfig, completion);
  }
}
