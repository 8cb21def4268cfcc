/*
 * Wraps ResourceLoader.loadResource as a callable (String) -> Any? reference. invoke casts the
 * stored receiver back and returns its stream or null. The name, owner and signature members
 * describe that method.
 */
package builtins.loader

import java.io.InputStream
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class LoadResourceFunction(
    receiver: ResourceLoader,
) : FunctionReference(1, receiver), (String) -> Any? {
    override fun invoke(p1: String): InputStream? =
        (receiver as ResourceLoader).loadResource(p1)

    override val name: String
        get() = "loadResource"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(ResourceLoader::class.java)

    override fun getSignature(): String =
        "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
}
