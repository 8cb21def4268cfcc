/*
 * Abstract flush hint that pairs a single-count latch with a millisecond timeout and a logger. d
 * blocks the caller on the latch up to that timeout; subclasses define e and f.
 */
package io.sentry.hints;

import io.sentry.SentryLevel;
import io.sentry.i0_2;
import io.sentry.protocol.s_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BlockingFlushHint implements f_2 {

  public final long b;
  public final CountDownLatch a;
  public final i0_2 c;

  public BlockingFlushHint(long timeoutMillis, i0_2 logger) {
    this.b = timeoutMillis;
    a = new CountDownLatch(1);
    this.c = logger;
  }

  public abstract boolean e(final s_2 value);

  public abstract void f(final s_2 value);

  // Waits up to the timeout for the latch to be released.
  @Override
  public final boolean d() {
    try {
      // Returns true if the latch reached zero within b milliseconds and false on timeout.
      return a.await(b, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      // Restores the interrupt flag so callers can still see it, logs at ERROR, then falls through
      // to return false.
      Thread.currentThread().interrupt();
      c.j(
          SentryLevel.ERROR,
          "Exception while awaiting for flush in BlockingFlushHint",
          e);
    }
    return false;
  }
}
