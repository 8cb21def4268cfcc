/*
 * Continuation for a suspended ProductPagesRepository.resolveHandles call, carrying a list and a
 * source repository as extra state. Its i method saves the result and sets label's sign bit. It
 * then calls resolveHandles on the owner with null and itself.
 */
package app.filter.paging;

import java.util.List;

/**
 * State of a suspended ProductPagesRepository.resolveHandles call.
 */
public final class NinthStepContinuation extends tw.c_2 {
  public List list;

  public int label;

  public Object result;

  public ProductPagesRepository source;

  public final ProductPagesRepository owner;

  public NinthStepContinuation(ProductPagesRepository owner, rw.f_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object i(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.resolveHandles(null, this);
  }
}
