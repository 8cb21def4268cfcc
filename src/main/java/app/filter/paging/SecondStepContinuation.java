/*
 * Continuation for a suspended ProductPager.loadCategoryFilters call. Its i method stores the
 * delivered result and sets label's sign bit. It then re-enters loadCategoryFilters on the owner
 * with three null arguments and itself.
 */
package app.filter.paging;

/**
 * State of a suspended ProductPager.loadCategoryFilters call.
 */
public final class SecondStepContinuation extends tw.c_2 {
  public int label;

  public Object result;

  public final ProductPager owner;

  public SecondStepContinuation(ProductPager owner, rw.f_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object i(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.loadCategoryFilters(null, null, null, this);
  }
}
