/*
 * Continuation for a suspended CachingCollector.emit call. Its i method saves the incoming result
 * and sets label's sign bit. It then re-enters emit on the owner with a null value and itself.
 */
package app.filter.paging;

/**
 * State of a suspended CachingCollector.emit call.
 */
public final class FifthStepContinuation extends tw.c_2 {
  public int label;

  public Object result;

  public final CachingCollector owner;

  public FifthStepContinuation(CachingCollector owner, rw.f_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object i(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.emit(null, this);
  }
}
