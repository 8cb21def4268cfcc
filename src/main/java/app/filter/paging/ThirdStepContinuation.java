/*
 * Continuation for a suspended ProductRepository.fetchProductPage call. Its i method stores the
 * delivered result and sets label's sign bit. It then calls fetchProductPage on the owner again
 * with two null arguments and itself.
 */
package app.filter.paging;

/**
 * State of a suspended ProductRepository.fetchProductPage call.
 */
public final class ThirdStepContinuation extends tw.c_2 {
  public int label;

  public Object result;

  public final ProductRepository owner;

  public ThirdStepContinuation(ProductRepository owner, rw.f_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object i(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.fetchProductPage(null, null, this);
  }
}
