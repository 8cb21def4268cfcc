/*
 * Logging contract: log takes a level, tag, message, source and throwable, and isLoggable checks a
 * level.
 */
package logging;

public interface Logger2 {
  void log(int level, String tag, String message, String source, Throwable throwable);

  boolean isLoggable(int level);
}
