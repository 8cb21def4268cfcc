/*
 * Continuation for a suspended ProductPagesRepository.loadPage call. Its i method stores the
 * delivered result and sets label's sign bit. It then calls the static loadPage again with the
 * owner, two null arguments and itself.
 */
package app.filter.paging;

import app.filter3.ProductFilterOptions;

/**
 * State of a suspended ProductPagesRepository.loadPage call.
 */
public final class EighthStepContinuation extends tw.c_2 {
  public int label;

  public PageKey state;

  public Object result;

  public ProductFilterOptions source;

  public final ProductPagesRepository owner;

  public EighthStepContinuation(ProductPagesRepository owner, rw.f_2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object i(Object result) {
    this.result = result;
    // OR with Integer.MIN_VALUE sets only the sign bit and keeps label's lower 31 bits, so label
    // becomes negative.
    label |= Integer.MIN_VALUE;
    return ProductPagesRepository.loadPage(owner, null, null, this);
  }
}
