/*
 * Declares index-based lookups for strings, qualified class names and local-name checks.
 */
package metadata.flags;

public interface NameResolver {
   String getString(int index);

   String getQualifiedClassName(int index);

   boolean isLocalName(int index);
}
