package injection

import androidx.constraintlayout.widget.ConstraintLayout

/** Makes the child's height its width times the multiplier (see ViewUtils.applyHeightMultiplier). */
fun ConstraintLayout.applyHeightMultiplier(childId: Int, multiplier: Double?) =
    ViewUtils.applyHeightMultiplier(this, childId, multiplier)
