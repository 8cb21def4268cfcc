package app.settings2

import androidx.fragment.app.FragmentManager

/** The shrunk popBackStack() the settings screens call: leaves the current screen. */
internal fun FragmentManager.N() = popBackStack()
