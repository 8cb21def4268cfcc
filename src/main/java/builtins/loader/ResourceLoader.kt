/*
 * Opens a classpath resource with URL caching off, using the system loader when this class has
 * none, and returns null when the resource is not found.
 */
package builtins.loader

import java.io.InputStream

class ResourceLoader {
    fun loadResource(path: String): InputStream? {
        val classLoader = this::class.java.classLoader ?: return ClassLoader.getSystemResourceAsStream(path)
        val url = classLoader.getResource(path) ?: return null
        return url.openConnection().apply { useCaches = false }.inputStream
    }
}
