/*
 * Mode 0 shows the sheet as an effect and returns a disposable tied to it. Other modes handle back
 * presses, dismissing only when the sheet's properties allow it.
 */
package app.popup

import androidx.activity.OnBackPressedCallback
import effects.DisposableResult
import runtime.EffectScope

class ShowEffectLambda(
    internal val sheet: SheetHolder,
    internal val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            p1 as EffectScope
            sheet.show()
            DisposableResult(sheet, 8)
        }
        else -> {
            p1 as OnBackPressedCallback
            if (sheet.properties.dismissOnBack) sheet.onDismiss.invoke()
            Unit
        }
    }
}
