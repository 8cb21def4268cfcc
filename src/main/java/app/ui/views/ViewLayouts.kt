package app.ui.views

import androidx.constraintlayout.widget.ConstraintLayout
import injection.ViewUtils

/** Sizes the child [childId]'s height to its width times [multiplier] (see ViewUtils.applyHeightMultiplier). */
fun ConstraintLayout.applyHeightMultiplier(childId: Int, multiplier: Float) =
    ViewUtils.applyHeightMultiplier(this, childId, multiplier)
