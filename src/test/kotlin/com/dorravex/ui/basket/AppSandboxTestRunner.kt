package com.dorravex.ui.basket

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.util.zip.ZipFile

/**
 * Robolectric leaves every class under "kotlin." to the test's own class loader, but the app has
 * merged helpers of its own in kotlin.* packages (kotlin.jvm.internal.p_2, kotlin.text.t_2 ...).
 * Loaded outside the sandbox, they link the app's types a second time and fail with a
 * LinkageError. This runner keeps only the Kotlin library's own classes outside the sandbox.
 */
class AppSandboxTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        val builder = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        if (builder.packagesToNotAcquire.remove("kotlin.")) builder.packagesToNotAcquire.addAll(libraryClassPrefixes)
        // Sandboxes are shared by equal configurations, and equality leaves the packages out: this
        // entry (the runner is never loaded in a sandbox) keeps this configuration's own sandbox.
        builder.doNotAcquireClass(AppSandboxTestRunner::class.java.name)
        return builder.build()
    }

    companion object {
        /** "<package>.A" to "<package>.Z" for every package of the Kotlin standard library's jar. */
        private val libraryClassPrefixes: List<String> by lazy {
            ZipFile(Unit::class.java.protectionDomain.codeSource.location.toURI().path)
                .use { zip -> zip.entries().toList().map { it.name } }
                .filter { it.startsWith("kotlin/") && it.endsWith(".class") }
                .map { it.substringBeforeLast('/').replace('/', '.') }
                .distinct()
                .flatMap { pkg -> ('A'..'Z').map { "$pkg.$it" } }
        }
    }
}
