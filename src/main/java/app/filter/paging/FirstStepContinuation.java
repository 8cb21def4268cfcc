/*
 * Continuation for a suspended ProductPager.loadPage call. Its i method keeps the delivered result
 * and sets label's sign bit. It then calls loadPage on the owner again with three null arguments
 * and itself.
 */
package app.filter.paging;

/**
 * State of a suspended ProductPager.loadPage call.
 */
public final class FirstStepContinuation extends tw.c_2 {
  public int label;

  public Object result;

  public final ProductPager owner;

  public FirstStepContinuation(ProductPager owner, rw.f_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object i(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.loadPage(null, null, null, this);
  }
}
