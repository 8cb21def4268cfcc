/*
 * Abstract LambdaBase that exposes the arity passed to its constructor. It renders as a lambda
 * when completion is null, and otherwise through the parent's toString.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityLambda : LambdaBase, FunctionBase<Any?> {

    constructor(arity: Int, completion: Continuation<Any?>?) : super(completion) {
        _arity = arity
    }

    private val _arity: Int

    final override val arity: Int get() = _arity

    final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // for lambda
        else
            super.toString() // for coroutine
}
