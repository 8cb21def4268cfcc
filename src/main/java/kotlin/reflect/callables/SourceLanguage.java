/*
 * Lists two language constants, JAVA and KOTLIN.
 */
package kotlin.reflect.callables;

public enum SourceLanguage {
    JAVA,
    KOTLIN
}
