/*
 * Abstract continuation that reports the arity it was constructed with. It prints itself as a
 * lambda when it has no completion, and otherwise as a coroutine.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityContinuation : InterceptedContinuation, FunctionBase<Any?> {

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
