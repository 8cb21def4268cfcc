package app.lambdas;

/**
 * The base of the store locator's shared stateless instances ({@link SharedException}); it holds nothing.
 */
public abstract class SharedBase {
}
