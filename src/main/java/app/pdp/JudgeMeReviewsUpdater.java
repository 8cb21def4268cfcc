/*
 * Receives a fetch result and, when it is a BlogPostsSuccess, stores its data as a JudgeMeResponse
 * in the view model's PDP state; any other result leaves the state untouched. invoke goes through
 * create, which builds a new instance holding the result, and then runs invokeSuspend directly.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;
import com.dorravex.model.api.product.JudgeMeResponse;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityContinuation;
import app.network.BlogPostsResult;
import app.network.BlogPostsSuccess;
import app.results.Results;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class JudgeMeReviewsUpdater
  extends ArityContinuation
  implements Function2
{
  /**
   * Set by create and read as a BlogPostsResult in invokeSuspend.
   */
  public Object result;
  public final ModularProductViewModel viewModel;

  @Override
  public final Object invokeSuspend(Object outcome)
  {
    Results.throwOnFailure(outcome);
    BlogPostsResult result = (BlogPostsResult) this.result;
    // A non-success result, including null, fails the instanceof test, so nothing is written.
    if (result instanceof BlogPostsSuccess)
    {
      MutableStateFlow uiState = viewModel.uiState;
      Object value;
      // Retry until the state update wins the compare-and-set.
      while (!uiState.compareAndSet(value = uiState.getValue(),
          PdpState.copy$default((PdpState) value, null, null, null, null, null, null, null, (JudgeMeResponse) ((BlogPostsSuccess) result).data,
          null, null, null, null, null, false, null, null, null, null, null, null, 4193791))) {}
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object result, Object completion)
  {
    return ((JudgeMeReviewsUpdater) create((BlogPostsResult) result, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  public JudgeMeReviewsUpdater(ModularProductViewModel viewModel, Continuation completion)
  {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object result, Continuation completion)
  {
    JudgeMeReviewsUpdater updater = new JudgeMeReviewsUpdater(viewModel, completion);
    updater.result = result;
    return updater;
  }
}
