/*
 * A no-argument callback that dismisses the given fragment when invoked.
 */
package app.dorsator

class BottomSheetDismissAction(private val variant: Int, private val fragment: DorsaTorFragment) : Function0<Unit> {
    override fun invoke(): Unit = fragment.dismiss()
}
