/*
 * Names two ways of calling: by parameter name or by position.
 */
package kotlin.reflect.callables;

public enum CallMode {
    CALL_BY_NAME,
    POSITIONAL_CALL
}
