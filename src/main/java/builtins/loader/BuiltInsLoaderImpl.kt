/*
 * Builds the package fragment provider for built-in declarations. Each package name from
 * BuiltInPackages becomes a resource path, its resource is opened through ResourceLoader, and a
 * package fragment is loaded from the stream. The fragments go into one
 * ListPackageFragmentProvider. A single DeserializationComponents is then assembled around that
 * provider and the built-ins module, and each fragment is initialized with it. The components can
 * exist only after the fragments do, and fragments are initialized only once the components exist.
 */
package builtins.loader

import builtinsapi.BuiltInPackages
import builtinsapi.BuiltInsLoader
import app.util.compat.ActivityModule
import declarations.AdditionalClassPartsProvider
import declarations.ClassDescriptorFactory
import declarations.PlatformDependentDeclarationFilter
import descriptors.ListPackageFragmentProvider
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentProvider
import deserialization.DeserializationComponents
import deserialization.ModuleClassLoader
import deserialization.PackageFragmentProviderAdapter
import app.compiler.types.TypeLoader
import fragments.BuiltInsFragmentFactory
import app.handler.MultiDispatchHandler
import storage.StorageManager
import translators.FunctionTypeAttributeTranslator

class BuiltInsLoaderImpl : BuiltInsLoader {
    val resourceLoader = ResourceLoader()

    override fun createPackageFragmentProvider(
        storageManager: StorageManager,
        builtInsModule: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isAdditionalBuiltInsFeatureSupported: Boolean,
    ): PackageFragmentProvider {
        val packageFqNames = BuiltInPackages.packageFqNames
        val loadResource = LoadResourceFunction(resourceLoader)

        val packages = packageFqNames.map {
            val path = ResourcePaths.toPath(it)
            // One missing resource aborts the whole call with IllegalStateException naming the
            // path, so no partial provider is returned.
            val input = loadResource(path) ?: error("Resource not found in classpath: $path")
            BuiltInsFragmentFactory.loadPackageFragment(
                it,
                storageManager,
                builtInsModule,
                input,
                isAdditionalBuiltInsFeatureSupported
            )
        }

        val packageProvider = ListPackageFragmentProvider(packages)

        // The same instance serves as notFoundClasses for ModuleClassLoader and as a separate
        // DeserializationComponents argument.
        val contractDeserializer = MultiDispatchHandler(storageManager, builtInsModule)

        val components = DeserializationComponents(
            storageManager,
            builtInsModule,
            PackageFragmentProviderAdapter(packageProvider),
            ModuleClassLoader(
                moduleDescriptor = builtInsModule,
                notFoundClasses = contractDeserializer,
                classDataFinder = ResourcePaths
            ),
            packageProvider,
            TypeLoader.DO_NOTHING,
            ActivityModule.DEFAULT,
            classDescriptorFactories,
            contractDeserializer,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            ResourcePaths.config,
            null,
            FunctionTypeAttributeTranslator(storageManager, emptyList()),
            null
        )

        packages.forEach {
            // Initialization must wait for the components, which themselves wrap the provider
            // built from these same fragments.
            it.initialize(components)
        }

        return packageProvider
    }
}
