package injection;

/**
 * The base of the app's shared no-op objects (app.coroutine.NoOpCallback); it holds nothing.
 */
public class FilterKey {
}
