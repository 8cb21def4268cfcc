package account2

import android.content.Context
import app.di.ActivityComponent
import app.navigation.BaseFragment
import app.product2.VennConfig
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The account container's base: a titled screen whose config the activity's graph injects once,
 * on its first attach (the fragment component gives the app's config provider).
 */
abstract class ContentFragment : BaseFragment() {
    private var injected = false

    abstract val title: String

    override fun getScreenName(): String = title

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = FragmentComponentManager(this).generatedComponent() as ActivityComponent
            (this as AccountFragment).vennConfig = component.appComponent.configSourceProvider.get() as VennConfig
        }
    }
}
