/*
 * Flow whose collect method c wraps the downstream collector in a CachingCollector built with the
 * repository mapper and a variant flag, then collects the upstream flow into it. Mode 0 selects
 * variant 0, and every other mode selects variant 1. The method returns the suspension marker when
 * upstream suspends and Unit otherwise.
 */
package app.filter.paging;

import kotlin.Unit;

public final class SwitchingFlow implements kotlinx.coroutines.flow.k_2 {

  public final int mode;
  public final kotlinx.coroutines.flow.k_2 upstream;

  public final ProductRepository mapper;

  public SwitchingFlow(final kotlinx.coroutines.flow.y_2 upstream, final ProductRepository markerArg, final int mode) {
    this.mode = mode;
    this.upstream = upstream;

    this.mapper = markerArg;
  }

  @Override
  public final Object c(final kotlinx.coroutines.flow.l_2 collector, final rw.f_2 continuation) {
    Object result;
    final sw.a_2 x = sw.a_2.COROUTINE_SUSPENDED;
    switch (mode) {
      case 0:
        {
          result = upstream.c(
              new CachingCollector(collector, mapper, 0), continuation);
          break;
        }
      // Any mode except 0 lands here; for example, mode 5 builds CachingCollector(collector,
      // mapper, 1).
      default:
        {
          result = upstream.c(
              new CachingCollector(collector, mapper, 1), continuation);
        }
    }
    // Passing the suspension marker through lets the caller suspend too. Any other upstream result
    // means collection finished and is reported as Unit.
    return result == x ? result : Unit.INSTANCE;
  }
}
