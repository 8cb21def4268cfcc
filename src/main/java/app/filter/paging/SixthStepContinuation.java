/*
 * Continuation for a suspended ProductRepository.observeProductByHandle call. Its i method saves
 * the result and sets label's sign bit. It then re-enters observeProductByHandle on the owner with
 * null and itself, and keeps a source repository field.
 */
package app.filter.paging;

/**
 * State of a suspended ProductRepository.observeProductByHandle call.
 */
public final class SixthStepContinuation extends tw.c_2 {
  public int label;

  public Object result;

  public ProductRepository source;

  public final ProductRepository owner;

  public SixthStepContinuation(ProductRepository owner, rw.f_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object i(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.observeProductByHandle(null, this);
  }
}
