/*
 * Packs several unrelated pairs of objects into two untyped fields, one pair per constructor, and
 * casts them back in the methods that belong to that pair. The Writer constructor pairs a
 * JsonWriter with an ObjectSerializer. beginObject, name, the value writers and endObject then
 * drive that writer one token at a time, each returning this for chaining. The reducer constructor
 * feeds createInitialState, the i0_2 constructor feeds getPosition, and the Callable constructor
 * feeds defaultValue. A method called on an instance built by a different constructor fails at its
 * first cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storage

import androidx.compose.ui.node.LayoutNode
import app.startup.ObjectSerializer
import app.dispatch.NodeCoordinatorState
import gy.DeserializationComponentsForJava
import gy.DeserializedDescriptorResolver
import io.sentry.SentryLevel
import io.sentry.i0_2
import io.sentry.t1_2
import io.sentry.vendor.gson.stream.JsonWriter
import app.plp.ProductStateMapper
import app.storage.interactions.DbHelper
import o1.Bounds
import sr.BookmarkRepository
import v00.Reducer
import v00.ReducerState
import java.io.IOException
import java.io.Writer
import java.lang.reflect.Field
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Callable

class StateHolder : t1_2 {

    /**
     * First object of the pair, whose type depends on the constructor, such as a JsonWriter, the
     * reducer collection, an i0_2 or the bytes cached by defaultValue.
     */
    @JvmField
    var nullableValue: Any? = null

    /**
     * Second object of the pair, such as the ObjectSerializer, the set of reducer state keys, the
     * reflected layoutDelegate Field or the Callable byte source; null when a constructor leaves
     * it unset.
     */
    @JvmField
    var initialState: Any? = null

    constructor(nullableValue: Any?, initialState: Any?) {
        this.nullableValue = nullableValue
        this.initialState = initialState
    }

    constructor(productStateMapper: ProductStateMapper, bookmarkRepository: BookmarkRepository) {
        nullableValue = productStateMapper
        initialState = bookmarkRepository
    }

    constructor(writer: Writer, maxDepth: Int) {
        nullableValue = JsonWriter(writer)
        initialState = ObjectSerializer(maxDepth)
    }

    /**
     * initialState stays null unless the reflective lookup succeeds, so getPosition then returns
     * null without touching the node; a lookup failure goes to p on the i0_2 and is not thrown.
     */
    constructor(logger: i0_2) {
        initialState = null
        nullableValue = logger
        try {
            val declaredField = LayoutNode::class.java.getDeclaredField("layoutDelegate")
            initialState = declaredField
            declaredField.isAccessible = true
        } catch (e: Exception) {
            logger.p(SentryLevel.WARNING, "Could not find LayoutNode.layoutDelegate field")
        }
    }

    /**
     * Rejects a null or empty collection and any two reducers that share a stateKey, found by
     * comparing the count of distinct keys with the collection size: keys a, b, a give 2 against 3
     * and throw.
     */
    constructor(reducers: Collection<Reducer>?) {
        if (reducers == null || reducers.size == 0) {
            throw IllegalArgumentException("No reducers provided")
        }
        val keys = HashSet<Any?>()
        for (reducer in reducers) {
            keys.add(reducer.stateKey)
        }
        if (keys.size != reducers.size) {
            throw IllegalArgumentException("Two or more reducers are tied to the same key")
        }
        nullableValue = reducers
        val stateKeys = HashSet<Any?>()
        for (reducer in reducers) {
            stateKeys.add(reducer.stateKey)
        }
        initialState = stateKeys
    }

    constructor(databaseHelper: DbHelper) {
        initialState = databaseHelper
        nullableValue = "Core_BaseDao"
    }

    constructor(
        deserializationComponentsForJava: DeserializationComponentsForJava,
        deserializedDescriptorResolver: DeserializedDescriptorResolver
    ) {
        nullableValue = deserializationComponentsForJava
        initialState = deserializedDescriptorResolver
    }

    constructor(source: Callable<*>?) {
        initialState = source
    }

    @Throws(IOException::class)
    fun beginObject(): StateHolder {
        val jsonWriter = nullableValue as JsonWriter
        jsonWriter.q()
        jsonWriter.b()
        // Push an empty-object scope, growing the stack when it is full
        val stackSize = jsonWriter.c
        val stack = jsonWriter.b
        // Doubles the stack when it is full: with c equal to 8 and eight slots, the array grows to
        // 16 before slot 8 is written and c becomes 9.
        if (stackSize == stack.size) {
            jsonWriter.b = Arrays.copyOf(stack, stackSize * 2)
        }
        jsonWriter.b[jsonWriter.c++] = 3
        // '{'
        jsonWriter.a.write(123)
        return this
    }

    @Throws(IOException::class)
    fun endObject(): StateHolder {
        (nullableValue as JsonWriter).d(3, 5, '}')
        return this
    }

    // Lazily loads the bytes from the Callable source; empty when there are none.
    @Throws(Exception::class)
    fun defaultValue(): ByteArray {
        // The first non-null result is cached in nullableValue; a null result leaves it null so
        // the next call invokes the Callable again, and an exception from call propagates to the
        // caller.
        if (nullableValue as ByteArray? == null) {
            val source = initialState as Callable<*>?
            if (source != null) {
                nullableValue = source.call() as ByteArray?
            }
        }
        val bytes = nullableValue as ByteArray?
        return bytes ?: ByteArray(0)
    }

    @Suppress("UNCHECKED_CAST")
    fun createInitialState(): ReducerState {
        // Unique keys were enforced in the constructor, so each reducer contributes exactly one
        // entry; a reducer whose initialState is null maps its key to null.
        val reducers = nullableValue as Collection<Reducer>
        val map = HashMap<String, Any?>(reducers.size)
        for (reducer in reducers) {
            val state = reducer.initialState
            map[reducer.stateKey] = state
        }
        return ReducerState(map)
    }

    fun getPosition(node: LayoutNode): Bounds? {
        // The field is read by reflection, its coordinator is passed to a_2.h, and any exception
        // on that path is handed with WARNING level to j on the i0_2, giving null.
        val nodeCoordinatorField = initialState as Field?
        if (nodeCoordinatorField != null) {
            try {
                val coordinator = (nodeCoordinatorField.get(node) as NodeCoordinatorState).coordinator()
                return androidx.compose.ui.layout.a_2.h(coordinator)
            } catch (e: Exception) {
                (nullableValue as i0_2).j(SentryLevel.WARNING, "Could not fetch position for LayoutNode", e)
                return null
            }
        }
        return null
    }

    fun name(name: String?): StateHolder {
        val jsonWriter = nullableValue as JsonWriter
        // The checks run in order: a null name, a name already held in f, then c equal to zero;
        // each throws before f is assigned.
        if (name == null) {
            throw NullPointerException("name == null")
        }
        if (jsonWriter.f != null) {
            throw IllegalStateException()
        }
        if (jsonWriter.c == 0) {
            throw IllegalStateException("JsonWriter is closed.")
        }
        jsonWriter.f = name
        return this
    }

    @Throws(IOException::class)
    fun longValue(value: Long): StateHolder {
        val jsonWriter = nullableValue as JsonWriter
        jsonWriter.q()
        jsonWriter.b()
        jsonWriter.a.write(value.toString())
        return this
    }

    @Throws(IOException::class)
    fun nullableBoolean(nullableBoolean: Boolean?): StateHolder {
        val jsonWriter = nullableValue as JsonWriter
        // A null argument goes to j instead of the q, b and write sequence; nullableNumber and
        // nullableString split the same way.
        if (nullableBoolean == null) {
            jsonWriter.j()
        } else {
            jsonWriter.q()
            jsonWriter.b()
            jsonWriter.a.write(if (nullableBoolean) "true" else "false")
        }
        return this
    }

    @Throws(IOException::class)
    fun nullableNumber(number: Number?): StateHolder {
        val jsonWriter = nullableValue as JsonWriter
        if (number == null) {
            jsonWriter.j()
            return this
        }
        jsonWriter.q()
        val string: String = number.toString()
        // Non-finite values are detected by their string form, so Double.NaN and
        // Float.POSITIVE_INFINITY both throw after q has run but before b or any output, while 1.5
        // is appended as 1.5.
        if (string == "-Infinity" || string == "Infinity" || string == "NaN") {
            throw IllegalArgumentException("Numeric values must be finite, but was $number")
        }
        jsonWriter.b()
        jsonWriter.a.append(string)
        return this
    }

    @Throws(IOException::class)
    fun nullableString(nullableString: String?): StateHolder {
        val jsonWriter = nullableValue as JsonWriter
        if (nullableString == null) {
            jsonWriter.j()
        } else {
            jsonWriter.q()
            jsonWriter.b()
            jsonWriter.p(nullableString)
        }
        return this
    }

    @Throws(IOException::class)
    fun booleanValue(value: Boolean): StateHolder {
        val jsonWriter = nullableValue as JsonWriter
        jsonWriter.q()
        jsonWriter.b()
        jsonWriter.a.write(if (value) "true" else "false")
        return this
    }

    /**
     * Passes this holder itself to the ObjectSerializer from the Writer constructor, so this works
     * only on instances built with a Writer.
     */
    @Throws(IOException::class)
    fun write(logger: i0_2, value: Any?) {
        (initialState as ObjectSerializer).serialize(this, logger, value)
    }
}
