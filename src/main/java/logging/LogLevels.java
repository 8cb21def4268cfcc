/*
 * Two lookup tables between log level names and the numbers 0 to 5, one for each direction,
 * listing the same six pairs. A round trip therefore returns the input, for example "warn" to 2 to
 * "warn". An unknown key gives null from HashMap.get.
 */
package logging;

import java.util.HashMap;

import kotlin.Pair;

import app.util.collections.u0;

public abstract class LogLevels {

  public static final HashMap<String, Integer> levelByName = u0.f(new Pair<>("no_log", 0),
          new Pair<>("error", 1),
          new Pair<>("warn", 2),
          new Pair<>("info", 3),
          new Pair<>("debug", 4),
          new Pair<>("verbose", 5));

  public static final HashMap<Integer, String> nameByLevel = u0.f(new Pair<>(0, "no_log"),
          new Pair<>(1, "error"),
          new Pair<>(2, "warn"),
          new Pair<>(3, "info"),
          new Pair<>(4, "debug"),
          new Pair<>(5, "verbose"));
}
