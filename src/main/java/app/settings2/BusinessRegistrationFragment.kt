package app.settings2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.ActivityComponent
import app.network2.VennApiClient
import app.navigation.BaseFragment
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.ui.binding.FragmentBusinessRegistrationBinding
import app.ui4.AppNavigator
import com.dorravex.kaiia.R
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale

/**
 * The business registration form of a signed-in customer who has none yet: the business details
 * form's fields, empty, with a submit button. Its clicks are [BusinessFormClickListener]'s (0 back,
 * 1 the location picker, 2 the business type picker, 3 submit), the picked type is written by
 * [DialogSelectListener] and the picked location arrives through [LocationPickedService] to
 * [RegistrationResultConsumer]; the submitted registration goes to the backend's
 * save-business-registration.
 */
class BusinessRegistrationFragment : BaseFragment(), provider.ValueProvider {

    lateinit var binding: FragmentBusinessRegistrationBinding
    lateinit var vennConfig: VennConfig
    lateinit var router: AppNavigator
    lateinit var vennEndpoint: VennApiClient
    lateinit var vennSharedPreferences: VennSharedPreferences
    lateinit var locationPickedService: LocationPickedService

    /** The requests and subscriptions held while the form's view exists. */
    val disposables: CompositeDisposable get() = createDestroyDisposable

    /** 0.0 until a location is picked. */
    var branchLatitude = 0.0
    var branchLongitude = 0.0

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun provideValue(): Any = componentManager.generatedComponent()

    /** Takes its fields from the activity graph, as the business details screen's Hilt base does. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (::vennConfig.isInitialized) return
        val component = provideValue() as ActivityComponent
        val app = component.appComponent
        vennConfig = app.configSourceProvider.get() as VennConfig
        router = component.activityImpl.createRouter()
        vennEndpoint = app.createApiClient()
        vennSharedPreferences = app.getSessionProvider.get() as VennSharedPreferences
        locationPickedService = app.locationPickedServiceProvider.get() as LocationPickedService
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBusinessRegistrationBinding.bind(inflater.inflate(R.layout.fragment_business_registration, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        binding.toolbar.setNavigationOnClickListener(BusinessFormClickListener(this, 0))
        // Both fields are chosen, not typed: a null keyListener blocks typing.
        binding.branchLocationEditText.keyListener = null
        binding.branchLocationEditText.setOnClickListener(BusinessFormClickListener(this, 1))
        binding.businessTypeEditText.keyListener = null
        binding.businessTypeEditText.setOnClickListener(BusinessFormClickListener(this, 2))
        binding.submitButton.setButtonText(getString(R.string.submit))
        binding.submitButton.setOnClickListener(BusinessFormClickListener(this, 3))
        disposables.add(
            locationPickedService.pickedLocations.observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegistrationResultConsumer(this, 0))
        )
    }

    /** The picked coordinates with six decimals, as the business details screen shows them. */
    fun updateBranchLocationText() {
        binding.branchLocationEditText.setText("${String.format(Locale.getDefault(), "%.6f", branchLatitude)}, ${String.format(Locale.getDefault(), "%.6f", branchLongitude)}")
    }

    override fun getScreenName(): String = "business_registration"
}
