/*
 * Provides standalone helpers in three groups. Composer wrappers open replace groups or remember
 * new holders. Small builders put strings together or write trace entries. Int-code mappings turn
 * codes into booleans or names. Each composer helper calls its composer in a fixed order, so
 * callers depend on the sequence of groups and writes it produces.
 */
package app.worker

import app.compose.ComposeContentSlot
import app.compose.ComposerImpl
import app.compose.android.LayoutHolder
import app.compose.android.LayoutScope
import app.compose.applier.ComposeApplier
import app.coroutines.ContinuationBase
import app.layout.AlignmentBias
import app.layout.BoxLayoutHelper
import app.measure.MeasurePolicy
import app.navigation2.Alignment2
import app.textinput.TextFieldColorsHolder
import app.time.ElapsedTime
import app.trace.TraceLog
import app.ui.composables.ComposableLambda
import app.validation.ArgumentValidator
import app.validation.DispatchPass

 /**
  * Each call returns a new ElapsedTime built from ElapsedTime.zero.
  */
 fun newDefaultParams(): ElapsedTime {
    return ElapsedTime(ElapsedTime.zero)
}

 /**
  * Hands the continuation to the validator for the Main pass and returns whatever dispatch
  * returns.
  */
 fun runOnMain(validator: ArgumentValidator, continuation: ContinuationBase): Any? {
    return validator.dispatch(DispatchPass.Main, continuation)
}

 /**
  * Opens group key, measures the box with the bias and alignment, then opens nextKey before
  * returning the measure policy.
  */
 fun buildComposition(composer: ComposerImpl, key: Int, bias: AlignmentBias, alignment: Alignment2, parent: ComposerImpl, nextKey: Int): MeasurePolicy {
    composer.startReplaceGroup(key)
    val result = BoxLayoutHelper.measure(bias, alignment, parent)
    composer.startReplaceGroup(nextKey)
    return result
}

 /**
  * The new scope is remembered by the composer before the caller gets it.
  */
 fun newRecorder(composer: ComposerImpl): LayoutScope {
    val recorder = LayoutScope()
    composer.remember(recorder)
    return recorder
}

 fun newHolderX(composer: ComposerImpl): LayoutHolder {
    val holder = LayoutHolder()
    composer.remember(holder)
    return holder
}

 fun newHolderM(composer: ComposerImpl): TextFieldColorsHolder {
    val holder = TextFieldColorsHolder()
    composer.remember(holder)
    return holder
}

 /**
  * Returns the builder's whole content, not just the hex digits, and leaves the builder changed.
  * For example, a builder holding "0x" with 255 gives "0xff".
  */
 fun appendHex(i: Int, builder: StringBuilder): String {
    builder.append(Integer.toHexString(i))
    return builder.toString()
}

 fun concatStrings(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
    return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
}

 fun newCheckedHolder(composer: ComposerImpl, s: String, composer1: ComposerImpl): ComposeContentSlot {
    return ComposeContentSlot(composer1)
}

 /**
  * Runs content with i as its last argument, then opens the nextKey group.
  */
 fun invokeWithIndex(i: Int, content: ComposableLambda, slot: ComposeContentSlot, composer: ComposerImpl, nextKey: Int) {
    content.invoke(slot, composer, i)
    composer.startReplaceGroup(nextKey)
}

 /**
  * Writes i to the composer before applying change i1 through the applier.
  */
 fun writeAndCall(i: Int, composer: ComposerImpl, i1: Int, applier: ComposeApplier) {
    composer.writeInt(i)
    composer.applyChange(i1, applier)
}

 /**
  * s1 becomes the first argument to TraceLog.write. The second is s followed by i, so "count=" and
  * 3 give "count=3".
  */
 fun logConcat(s: String, i: Int, s1: String) {
    TraceLog.write(s1, StringBuilder(s).append(i).toString())
}

 /**
  * The four flags are appended in argument order.
  */
 fun writeFlags(composer: ComposerImpl, b1: Boolean, b2: Boolean, b3: Boolean, b4: Boolean) {
    composer.appendFlag(b1)
    composer.appendFlag(b2)
    composer.appendFlag(b3)
    composer.appendFlag(b4)
}

 /**
  * Codes 2 and 4 give true, and codes 1 and 3 give false. Any other code throws
  * NullPointerException.
  */
 fun isAsyncState(i: Int): Boolean {
    return when (i) {
        1 -> false
        2 -> true
        3 -> false
        4 -> true
        else -> throw NullPointerException()
    }
}

 /**
  * Together with isAsyncState, code 1 is neither, 2 is async only, 3 is retryable only and 4 is
  * both.
  */
 fun isRetryableState(i: Int): Boolean {
    return when (i) {
        1 -> false
        2 -> false
        3 -> true
        4 -> true
        else -> throw NullPointerException()
    }
}

 /**
  * Int overflow wraps silently. For example, "a" has hash 97, so ("a", 3, 2) gives (97 + 3) * 2 =
  * 200.
  */
 fun combineHash(s: String, i: Int, i1: Int): Int {
    return (s.hashCode() + i) * i1
}

 /**
  * An unmatched code returns the four-letter string "null", not a null reference.
  */
 fun describeWorkRequestType(i: Int): String {
    return when (i) {
        1 -> "RUN_AS_NON_EXPEDITED_WORK_REQUEST"
        2 -> "DROP_WORK_REQUEST"
        else -> "null"
    }
}

 /**
  * Codes start at 1. Any other value gives the string "null".
  */
 fun describeLoadStep(i: Int): String {
    return when (i) {
        1 -> "INITIALIZE"
        2 -> "SWITCH_TO_SOURCE_SERVICE"
        3 -> "DECODE_DATA"
        else -> "null"
    }
}

 /**
  * The six codes 1 through 6 each map to a stage name.
  */
 fun describeRunStage(i: Int): String {
    return when (i) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}

 /**
  * Codes 1 through 5 each map to one mode name, and any other code yields "null".
  */
 fun describeAuthMode(i: Int): String {
    return when (i) {
        1 -> "LOGIN"
        2 -> "PHONE_LOGIN"
        3 -> "SIGNUP"
        4 -> "FORGOT_PASSWORD"
        5 -> "PHONE_SIGNUP"
        else -> "null"
    }
}
