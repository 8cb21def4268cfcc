/*
 * Stores each resumed result, sets label's top bit, and re-enters ProductListMapper.load with a
 * null first argument, passing itself as the continuation.
 */
package app.pdp;

import kotlin.coroutines.Continuation;
import app.coroutines.InterceptedContinuation;

public final class LoadContinuation
  extends InterceptedContinuation
{
  public Object result;
  public int label;
  public final ProductListMapper mapper;

  public LoadContinuation(ProductListMapper mapper, Continuation completion)
  {
    super(completion);
    this.mapper = mapper;
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    label |= 0x80000000;
    return mapper.load(null, this);
  }
}
