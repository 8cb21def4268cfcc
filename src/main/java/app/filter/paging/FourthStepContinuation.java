/*
 * Continuation for a suspended ProductRepository.observeProduct call. Its i method records the
 * result and sets label's sign bit. It then re-enters observeProduct on the owner with a null
 * argument and itself. The source field holds a repository reference alongside that state.
 */
package app.filter.paging;

/**
 * State of a suspended ProductRepository.observeProduct call.
 */
public final class FourthStepContinuation extends tw.c_2 {
  public int label;

  public Object result;

  public ProductRepository source;

  public final ProductRepository owner;

  public FourthStepContinuation(ProductRepository owner, rw.f_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object i(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.observeProduct(null, this);
  }
}
