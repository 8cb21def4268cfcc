/*
 * Packs several unrelated deferred actions into one zero-argument callable, chosen by the kind
 * fixed at construction. The owner, input and extra values are untyped and cast separately for
 * each kind, so a caller must pair each kind with matching argument types or a ClassCastException
 * follows. invoke dispatches on kind: kinds 0 to 2 go through perform, which switches on kind
 * again, and then return Unit. Kind 3 returns the result of a query call with the given
 * SupportSQLiteQuery, kind 4 returns a Java generic supertype, and every other kind returns a
 * parsed message.
 */
package app.product.cell3

import android.os.CancellationSignal
import androidx.compose.runtime.MutableState
import androidx.sqlite.db.SupportSQLiteQuery
import com.dorravex.presentation.settings.SettingsViewModel
import java.io.ByteArrayInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reflection.descriptors.ClassSymbol
import reflection.protobuf.BaseMessageReader
import reflection.protobuf.MessageReader
import reflection.runtime.ReflectedClass
import reflection.runtime.ReflectedClassData
import reflection.runtime.ReflectionError
import reflection.runtime.ReflectionUtils
import reflection.serialization.ProtoLoader
import reflection.settings.ProtoSettings
import reflection.types.ReflectedType

class DeferredActionTask(
    private val owner: Any?,
    private val input: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                perform()
                return Unit
            }
            1 -> {
                perform()
                return Unit
            }
            2 -> {
                perform()
                return Unit
            }
            3 -> {
                return (owner as io.sentry.android.sqlite.b).a.query(
                    input as SupportSQLiteQuery,
                    extra as CancellationSignal?,
                )
            }
            4 -> {
                // Resolves the supertype's classifier first, because only a class symbol can be
                // mapped to a Java class; anything else is reported as a ReflectionError.
                val superClass = (owner as ReflectedType).typeConstructor().classifier()
                if (superClass !is ClassSymbol) {
                    throw ReflectionError("Supertype not a class: $superClass")
                }
                val superJavaClass = ReflectionUtils.javaClassOf(superClass)
                    ?: throw ReflectionError("Unsupported superclass of ${input as ReflectedClass}: $superClass")
                val classData = extra as ReflectedClassData
                // If the supertype is the direct superclass, its generic form is returned;
                // otherwise the supertype must be one of the directly implemented interfaces.
                return if (classData.jClass.getSuperclass() == superJavaClass) {
                    classData.jClass.getGenericSuperclass()
                } else {
                    val interfaces = classData.jClass.getInterfaces()
                    val index = interfaces.indexOf(superJavaClass)
                    if (index < 0) {
                        throw ReflectionError("No superclass of ${input as ReflectedClass} in Java reflection for $superClass")
                    }
                    // Java reflection lists getInterfaces and getGenericInterfaces in the same
                    // declaration order, so the index carries over: interfaces [A, B] with
                    // supertype B give index 1 and the generic form of B.
                    classData.jClass.getGenericInterfaces()[index]
                }
            }
            else -> {
                val inputStream = input as ByteArrayInputStream
                // The extension registry comes from the loader's context settings, which must be
                // ProtoSettings.
                val registry = ((extra as ProtoLoader).context.settings as ProtoSettings).extensionRegistry
                return ((owner as MessageReader) as BaseMessageReader).read(inputStream, registry)
            }
        }
    }

    private fun perform() {
        when (kind) {
            0 -> {
                (owner as CoroutineScope).launch(
                    block = ScrollToNextImageJob(
                        input as ImagePager,
                        extra as List<*>,
                    ),
                )
            }
            1 -> {
                val settingsViewModel = owner as SettingsViewModel
                val value = (input as MutableState<String>).value
                // Launches the selection job with the text captured at this moment, then clears
                // the Boolean state at once, without waiting for the job to run.
                ProductCellComposables.coroutineScopeOf(settingsViewModel).launch(
                    block = ShowItemSelectionJob(settingsViewModel, value),
                )
                (extra as MutableState<Boolean>).value = false
            }
            else -> {
                (owner as io.sentry.android.sqlite.b).a.execSQL(
                    input as String,
                    extra as Array<Any?>,
                )
            }
        }
    }
}
