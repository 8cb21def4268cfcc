/*
 * Pairs a fragment activity with its config, as ActivityProvider requires.
 */
package app.venn.host

import androidx.fragment.app.FragmentActivity
import app.navigation.ActivityProvider
import app.product2.VennConfig

class VennActivityBinding(
    val activity: FragmentActivity,
    val vennConfig: VennConfig,
) : ActivityProvider
