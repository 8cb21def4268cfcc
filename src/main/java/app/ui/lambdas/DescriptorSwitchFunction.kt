/*
 * Packs twenty-seven one-argument conversions into one function type, selected by an integer
 * variant fixed at construction; the companion keeps one shared instance for each variant from 0
 * to 26. invoke casts its argument to the type the variant expects and either answers directly or
 * hands off to a helper method. The helpers serve pairs of variants and switch on variant again to
 * tell the two apart, so a helper called from an instance outside its pair takes its else branch.
 * A wrong argument type for the variant raises ClassCastException.
 */
package app.ui.lambdas

import app.startup.DescriptorProviders

import d00.ValueEntry

import ez.EntryConverter

import fx.ClassReference

import ix.SignatureMapper
import ix.TypeRenderer

import java.lang.reflect.Method
import java.net.InetAddress
import java.net.Proxy

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.y0_2
import kotlinx.coroutines.z_2

import app.dornenia.SerializerLookup

import ox.FunctionDeclaration
import ox.ParameterDeclaration
import ox.PropertyDeclaration

import py.DeclarationRenderer

import rx.TypedValue

import tz.Serializer

import ux.JvmDescriptors

import uz.NullableSerializers

import vz.DescriptorBuilder

import xz.DefaultSerializers

import y.SharedFunctions

import yz.DeferredDescriptor
import yz.JsonValue

import app.coroutine.StringQuoting

class DescriptorSwitchFunction : Lambda<Any?>, (Any?) -> Any? {

    constructor(variant: Int) : super(1) {
        this.variant = variant
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            // Variants 0 through 5, and 20 below, ignore the argument and return null.
            0, 1, 2, 3, 4, 5 -> return null
            // Returns the boxed Float.MAX_VALUE for any argument.
            6 -> return Float.MAX_VALUE
            7 -> {
                val address = p1 as InetAddress
                return address.toString()
            }
            8 -> {
                val proxy = p1 as Proxy
                return proxy.toString()
            }
            // Gives the descriptor of the method's return type, using the same call that
            // classToName uses for variants 10 and 15.
            9 -> return JvmDescriptors.descriptorOf((p1 as Method).returnType)
            10 -> return classToName(p1 as Class<*>)
            11 -> {
                val descriptor = p1 as PropertyDeclaration
                // The property and function variants produce the rendered declaration, a literal "
                // | " separator and the mapped signature string, in that order.
                return DeclarationRenderer.standard.render(descriptor) + " | " +
                    SignatureMapper.mapPropertySignature(descriptor).asString()
            }
            12 -> {
                val descriptor = p1 as FunctionDeclaration
                return DeclarationRenderer.standard.render(descriptor) + " | " +
                    SignatureMapper.mapFunctionSignature(descriptor).asString()
            }
            // Both variants go through describeType, whose two branches are identical, so 13 and
            // 14 give the same result.
            13, 14 -> return describeType(p1 as ParameterDeclaration)
            15 -> return classToName(p1 as Class<*>)
            16 -> return formatEntry(p1 as Map.Entry<*, *>)
            // These are safe casts: an argument of another type, or null, returns null instead of
            // throwing.
            17 -> return p1 as? z_2
            18 -> return p1 as? y0_2
            // The argument is returned unchanged.
            19 -> return p1
            20 -> return null
            // Variant 21 returns the serializer found for the class, while 22 wraps it as
            // nullable; see resolveClassifier.
            21, 22 -> return resolveClassifier(p1 as ClassReference)
            23, 24 -> {
                // The builder is changed in place and Unit is returned; variant 23 adds nothing,
                // and 24 adds the five JSON element entries.
                buildJsonElementDescriptor(p1 as DescriptorBuilder)
                return Unit
            }
            // Uses the same helper as variant 16, but 25 selects its JSON-style branch.
            25 -> return formatEntry(p1 as Map.Entry<*, *>)
            else -> {
                // Every variant not listed above, including 26 and any value outside 0 to 26,
                // lands here and requires a ValueEntry.
                val entry = p1 as ValueEntry
                return EntryConverter.convert(entry.value)
            }
        }
    }

    val variant: Int

    /**
     * Variant 23 leaves the builder untouched; every other variant adds five named elements in a
     * fixed order, each wrapping a DescriptorProviders entry in a DeferredDescriptor.
     */
    fun buildJsonElementDescriptor(builder: DescriptorBuilder) {
        when (variant) {
            23 -> {}
            else -> {
                DescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(DescriptorProviders.jsonPrimitive))
                DescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(DescriptorProviders.jsonNull))
                DescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(DescriptorProviders.jsonLiteral))
                DescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(DescriptorProviders.jsonObject))
                DescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(DescriptorProviders.jsonArray))
            }
        }
    }

    /**
     * Both branches first ask SerializerLookup for a compiled serializer of the Java class,
     * passing an empty vararg of serializers. If that yields null, they fall back to
     * DefaultSerializers.byClass keyed by the class reference, and null then means neither source
     * has one. Variant 21 returns the result as found; any other variant wraps a non-null result
     * with NullableSerializers.nullable and keeps null as null.
     */
    fun resolveClassifier(classRef: ClassReference): Serializer<*>? {
        when (variant) {
            21 -> {
                var serializer: Serializer<*>? = SerializerLookup.findCompiledSerializer(
                    SharedFunctions.toJavaClass(classRef),
                    *emptyArray<Serializer<*>>()
                )
                if (serializer == null) {
                    serializer = DefaultSerializers.byClass[classRef] as Serializer<*>?
                }
                return serializer
            }
            else -> {
                var serializer: Serializer<*>? = SerializerLookup.findCompiledSerializer(
                    SharedFunctions.toJavaClass(classRef),
                    *emptyArray<Serializer<*>>()
                )
                if (serializer == null) {
                    serializer = DefaultSerializers.byClass[classRef] as Serializer<*>?
                }
                return if (serializer != null) NullableSerializers.nullable(serializer) else null
            }
        }
    }

    /**
     * The two branches are the same; the parameter must also be a TypedValue, whose type is passed
     * to TypeRenderer.renderType.
     */
    fun describeType(parameter: ParameterDeclaration): CharSequence {
        when (variant) {
            13 -> {
                val type = (parameter as TypedValue).type
                return TypeRenderer.renderType(type)
            }
            else -> {
                val type = (parameter as TypedValue).type
                return TypeRenderer.renderType(type)
            }
        }
    }

    /**
     * Variant 16 builds key=value text; the key must be a String and the value non-null, since !!
     * throws on null. Primitive and object arrays print their contents, so key ids with an
     * IntArray of 1 and 2 gives ids=[1, 2], where toString would give an identity string.
     */
    fun formatEntry(entry: Map.Entry<*, *>): CharSequence {
        when (variant) {
            16 -> {
                val key: String = entry.key as String
                val value: Any = entry.value!!
                val valueString: String = when (value) {
                    is BooleanArray -> value.contentToString()
                    is CharArray -> value.contentToString()
                    is ByteArray -> value.contentToString()
                    is ShortArray -> value.contentToString()
                    is IntArray -> value.contentToString()
                    is FloatArray -> value.contentToString()
                    is LongArray -> value.contentToString()
                    is DoubleArray -> value.contentToString()
                    is Array<*> -> value.contentToString()
                    else -> value.toString()
                }
                return "$key=$valueString"
            }
            else -> {
                // Other variants write the key through StringQuoting.appendQuoted, then a colon,
                // then the JsonValue's string form, with no spaces between them.
                val key: String = entry.key as String
                val value: JsonValue = entry.value as JsonValue
                return StringBuilder().apply {
                    StringQuoting.appendQuoted(key, this)
                    append(':')
                    append(value)
                }.toString()
            }
        }
    }

    /**
     * Shared by variants 10 and 15.
     */
    fun classToName(type: Class<*>): String {
        return JvmDescriptors.descriptorOf(type)
    }

    /**
     * The only field is the immutable variant, so one preallocated instance per variant serves
     * every caller.
     */
    companion object {
        @JvmField val INSTANCE_0 = DescriptorSwitchFunction(0)
        @JvmField val INSTANCE_1 = DescriptorSwitchFunction(1)
        @JvmField val INSTANCE_10 = DescriptorSwitchFunction(10)
        @JvmField val INSTANCE_11 = DescriptorSwitchFunction(11)
        @JvmField val INSTANCE_12 = DescriptorSwitchFunction(12)
        @JvmField val INSTANCE_13 = DescriptorSwitchFunction(13)
        @JvmField val INSTANCE_14 = DescriptorSwitchFunction(14)
        @JvmField val INSTANCE_15 = DescriptorSwitchFunction(15)
        @JvmField val INSTANCE_16 = DescriptorSwitchFunction(16)
        @JvmField val INSTANCE_17 = DescriptorSwitchFunction(17)
        @JvmField val INSTANCE_18 = DescriptorSwitchFunction(18)
        @JvmField val INSTANCE_19 = DescriptorSwitchFunction(19)
        @JvmField val INSTANCE_2 = DescriptorSwitchFunction(2)
        @JvmField val INSTANCE_20 = DescriptorSwitchFunction(20)
        @JvmField val INSTANCE_21 = DescriptorSwitchFunction(21)
        @JvmField val INSTANCE_22 = DescriptorSwitchFunction(22)
        @JvmField val INSTANCE_23 = DescriptorSwitchFunction(23)
        @JvmField val INSTANCE_24 = DescriptorSwitchFunction(24)
        @JvmField val INSTANCE_25 = DescriptorSwitchFunction(25)
        @JvmField val INSTANCE_26 = DescriptorSwitchFunction(26)
        @JvmField val INSTANCE_3 = DescriptorSwitchFunction(3)
        @JvmField val INSTANCE_4 = DescriptorSwitchFunction(4)
        @JvmField val INSTANCE_5 = DescriptorSwitchFunction(5)
        @JvmField val INSTANCE_6 = DescriptorSwitchFunction(6)
        @JvmField val INSTANCE_7 = DescriptorSwitchFunction(7)
        @JvmField val INSTANCE_8 = DescriptorSwitchFunction(8)
        @JvmField val INSTANCE_9 = DescriptorSwitchFunction(9)
    }
}
