package app.filter.paging;

/** Idle state of the pager. */
public final class IdleState extends StateBase {
  /**
   * Single shared instance, and since equals is not overridden, states compare by identity.
   */
  public static final IdleState INSTANCE = new IdleState();
}
