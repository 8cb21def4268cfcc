package app.homepage

import android.content.Context
import app.di.ActivityComponent
import app.di.InfoConfigRepository2
import app.navigation.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import provider.ValueProvider

/**
 * The Hilt base of [PostSignUpFragment], as Hilt makes one for an injected fragment: the fragment's
 * component comes from its activity's, and on attach it fills the fragment's injected fields (the
 * app config and the main screen's navigator).
 */
abstract class Hilt_PostSignUpFragment : BaseFragment(), ValueProvider {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun provideValue(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        val component = provideValue() as ActivityComponent
        val fragment = this as PostSignUpFragment
        fragment.vennConfig = component.appComponent.configProvider.get() as InfoConfigRepository2
        fragment.mainActivityRouter = component.activityComponent.mainActivityRouter()
    }
}
