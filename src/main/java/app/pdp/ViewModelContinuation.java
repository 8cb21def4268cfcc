/*
 * Carries the state for resuming ModularProductViewModel.fetchAndMap. Each resume stores the
 * incoming result, sets label's top bit, and calls fetchAndMap again with two null arguments and
 * this object as the continuation.
 */
package app.pdp;

import com.dorravex.android.ui.pdp.ModularProductViewModel;

import kotlin.coroutines.Continuation;
import app.coroutines.InterceptedContinuation;
import kotlin.jvm.functions.Function1;

public final class ViewModelContinuation
  extends InterceptedContinuation
{
  public ModularProductViewModel spilledViewModel;
  public Function1 spilledCallback;
  public Object result;
  public int label;
  public final ModularProductViewModel viewModel;

  public ViewModelContinuation(ModularProductViewModel viewModel, Continuation completion)
  {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    label |= 0x80000000;
    return viewModel.fetchAndMap(null, null, this);
  }
}
