/*
 * Builds and runs a settings screen where the user picks a store country, language and currency
 * from spinners, and which also shows link rows and themed title styling. onCreateView looks up
 * every required view, fails fast if any is absent, and wraps them in the binding. onViewCreated
 * then reads the info config once and turns its country, language and currency codes into
 * display-name lists for spinner adapters. Each code list and its display list share positions, so
 * item i of a spinner shows code i. The code lists must be set before the update*Selection methods
 * run, because those methods search them to preselect the current value.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.settings.SettingsTheme
import app.product.ui.AppUtils
import app.product2.ButtonLinker
import app.product2.CurrencySelectedService
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.navigation.Router
import app.navigation.Tag2
import app.ui.binding.AddressFormBinding
import app.product2.LinkOpener
import app.di.InfoConfigRepository2
import app.di.StoreLocaleManager
import app.ui4.FontTypefaces
import colors.parseColor
import dagger.hilt.android.AndroidEntryPoint
import injection.setVisible
import localization.CountryInfo
import localization.CurrencyEnum
import localization.LanguageInfo
import views.ViewLookup
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : HiltFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: AddressFormBinding
    internal var shouldRefresh: Boolean = true

    @Inject
    internal lateinit var vennConfig: VennConfig

    @Inject
    internal lateinit var localeUtil: StoreLocaleManager

    @Inject
    internal lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    internal lateinit var router: Router

    @Inject
    lateinit var currencySelectedService: CurrencySelectedService

    /**
     * Injected as Tag2 but cast to FontTypefaces when the title style is applied, so the bound
     * instance must also be a FontTypefaces or that cast throws ClassCastException.
     */
    @Inject lateinit var typefaces: @JvmSuppressWildcards Tag2

    @Inject
    lateinit var buttonLinker: ButtonLinker
    /**
     * These three lists are filled in onViewCreated and index-aligned with their spinner adapters;
     * the update*Selection methods read them, so those must run afterwards.
     */
    lateinit var countryCodes: List<String>
    lateinit var languageCodes: List<String>
    lateinit var currencyCodes: List<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val root = inflater.inflate(R.layout.fragment_settings, container, false)
        // Every view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // The nullable cast sends a missing view to missingView, but a view of the wrong type
        // throws ClassCastException instead.
        val aboutLayout = ViewLookup.findChildViewById(R.id.aboutLayout, root) as LinearLayout?
            ?: missingView(R.id.aboutLayout)
        val aboutTitle = ViewLookup.findChildViewById(R.id.aboutTitleTextView, root) as TextView?
            ?: missingView(R.id.aboutTitleTextView)
        val appBarLayout = ViewLookup.findChildViewById(R.id.appBarLayout, root) as AppBarLayout?
            ?: missingView(R.id.appBarLayout)
        val changeCurrencyButton = ViewLookup.findChildViewById(R.id.changeCurrencyButton, root) as MaterialButton?
            ?: missingView(R.id.changeCurrencyButton)
        val currencySpinner = ViewLookup.findChildViewById(R.id.currencySpinner, root) as Spinner?
            ?: missingView(R.id.currencySpinner)
        val currencyTitle = ViewLookup.findChildViewById(R.id.currencyTitleTextView, root) as TextView?
            ?: missingView(R.id.currencyTitleTextView)
        val languageSpinner = ViewLookup.findChildViewById(R.id.languagesSpinner, root) as Spinner?
            ?: missingView(R.id.languagesSpinner)
        val languageTitle = ViewLookup.findChildViewById(R.id.languagesTitleTextView, root) as TextView?
            ?: missingView(R.id.languagesTitleTextView)
        val scrollView = ViewLookup.findChildViewById(R.id.scrollView, root) as ScrollView?
            ?: missingView(R.id.scrollView)
        val countrySpinner = ViewLookup.findChildViewById(R.id.storeLocationSpinner, root) as Spinner?
            ?: missingView(R.id.storeLocationSpinner)
        val countryTitle = ViewLookup.findChildViewById(R.id.storeLocationTitleTextView, root) as TextView?
            ?: missingView(R.id.storeLocationTitleTextView)
        val titleTv = ViewLookup.findChildViewById(R.id.titleTextView, root) as TextView?
            ?: missingView(R.id.titleTextView)
        val toolbar = ViewLookup.findChildViewById(R.id.toolbar, root) as Toolbar?
            ?: missingView(R.id.toolbar)
        // The root itself is cast to LinearLayout, so the layout's top element must be one.
        binding = AddressFormBinding(
            root as LinearLayout,
            aboutLayout,
            aboutTitle,
            appBarLayout,
            changeCurrencyButton,
            currencySpinner,
            currencyTitle,
            languageSpinner,
            languageTitle,
            scrollView,
            countrySpinner,
            countryTitle,
            titleTv,
            toolbar
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.liftAppBarOnScroll(binding.appBar as AppBarLayout, binding.scrollContainer as ScrollView)
        (binding.toolbar as Toolbar).setNavigationIcon(R.drawable.ic_chevron_left)
        (binding.toolbar as Toolbar).setNavigationOnClickListener(FragmentClickListener(this, 0))
        val infoConfig = (vennConfig as InfoConfigRepository2).getInfoConfig()
        // The "default" key is dropped from the choices; keys [default, global, us] give [global,
        // us], in the map's key order.
        countryCodes = infoConfig.countryMappings.keys
            .toList()
            .filter { it != "default" }
        val enabledLanguages = infoConfig.enabledLanguages
        languageCodes = enabledLanguages
        // English is always offered
        if (!enabledLanguages.contains("en")) {
            // Appended last, so [fr, de] becomes [fr, de, en] and English takes the final spinner
            // position.
            languageCodes = languageCodes + "en"
        }
        // A null list becomes empty, which hides the currency spinner and its label below.
        currencyCodes = infoConfig.currencyCodes ?: emptyList()
        val list = countryCodes
        val destination = ArrayList<String>(list.size)
        val it = list.iterator()
        while (it.hasNext()) {
            val item = it.next()
            destination.add(
                if (item == "global") {
                    getString(R.string.global)
                } else {
                    val locale = Locale.getDefault()
                    // With item "us" this passes "US" to CountryInfo.fromCode.
                    val upperCode = item.uppercase(locale)
                    CountryInfo.fromCode(upperCode, true).displayName
                }
            )
        }
        val continentSpinnerItems = destination
        val continentAdapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_item, continentSpinnerItems)
        (binding.centerSpinner as Spinner).adapter = continentAdapter
        // The current country is selected before the listener is attached.
        updateCountrySelection()
        (binding.centerSpinner as Spinner).onItemSelectedListener =
            SelectionConfirmListener(countryCodes, this, continentSpinnerItems, 2)
        val list2 = languageCodes
        val languageSpinnerItems = ArrayList<String>(list2.size)
        val it2 = list2.iterator()
        while (it2.hasNext()) {
            val item = it2.next()
            languageSpinnerItems.add(LanguageInfo.fromCode(item).toLanguage().displayName)
        }
        val languageAdapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_item, languageSpinnerItems)
        (binding.rightSpinner as Spinner).adapter = languageAdapter
        updateLanguageSelection()
        (binding.rightSpinner as Spinner).onItemSelectedListener =
            SelectionConfirmListener(list2, this, languageSpinnerItems, 1)
        val settingsLinks = infoConfig.settingsLinks
        val isNotEmpty = settingsLinks.isNotEmpty()
        // The title and the rows container both follow whether any link exists.
        binding.titleView.setVisible(isNotEmpty)
        binding.rootLayout.setVisible(isNotEmpty)
        for (link in settingsLinks) {
            val settingsRowView = SettingsRowView(requireContext())
            val title = link.title ?: ""
            settingsRowView.setText(title)
            // Each row's click opens the link object captured for that row.
            settingsRowView.setOnClickListener { LinkOpener.openLink(buttonLinker, link) }
            (binding.rootLayout as LinearLayout).addView(settingsRowView)
        }
        val internationalPricingOptions = infoConfig.internationalPricingOptions
        // 0 and 8 are View.VISIBLE and View.GONE; actionView appears only when pricing options
        // exist.
        binding.actionView.visibility = if (internationalPricingOptions.isNotEmpty()) 0 else 8
        val list3 = currencyCodes
        val isEmpty = list3.isEmpty()
        binding.errorView.visibility = if (isEmpty) 8 else 0
        (binding.leftSpinner as Spinner).visibility = if (isEmpty) 8 else 0
        val currencySpinnerItems = ArrayList<String>(list3.size)
        val it3 = list3.iterator()
        while (it3.hasNext()) {
            val item = it3.next()
            // An empty code, or a name with no matching CurrencyEnum constant (enumValueOf throws,
            // caught here), becomes null, and the !! below then throws NullPointerException; every
            // code must therefore match a constant name exactly, case included.
            val code: String? = if (item.isEmpty()) null else item
            val currencyEnum: CurrencyEnum? = if (code != null) {
                try {
                    enumValueOf<CurrencyEnum>(code)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } else {
                null
            }
            currencySpinnerItems.add(currencyEnum!!.displayName)
        }
        val currencyAdapter = ArrayAdapter<String>(requireContext(), R.layout.spinner_item, currencySpinnerItems)
        (binding.leftSpinner as Spinner).adapter = currencyAdapter
        updateCurrencySelection()
        (binding.leftSpinner as Spinner).onItemSelectedListener =
            SelectionConfirmListener(list3, this, currencySpinnerItems, 0)
        val enabledLanguages2 = infoConfig.enabledLanguages
        val isNotEmpty2 = enabledLanguages2.isNotEmpty()
        // Visibility depends on the config's enabledLanguages, not languageCodes, so an empty
        // enabled list hides the spinner even though "en" was added to it.
        binding.amountView.visibility = if (isNotEmpty2) 0 else 8
        (binding.rightSpinner as Spinner).visibility = if (isNotEmpty2) 0 else 8
        val countryMappings = infoConfig.countryMappings
        val isNotEmpty3 = countryMappings.isNotEmpty()
        // countryMappings is checked before "default" is filtered out, so a map holding only
        // "default" still shows the country spinner with no items.
        binding.sendButton.visibility = if (isNotEmpty3) 0 else 8
        binding.centerSpinner.visibility = if (isNotEmpty3) 0 else 8
        binding.actionView.setOnClickListener(FragmentClickListener(this, 1))
        val vennConfig = vennConfig
        val typefaces2 = typefaces
        val repository = vennConfig as InfoConfigRepository2
        // When no SettingsTheme is found, the layout keeps its default colors and title.
        val themePlan = VennStyles.getTheme(
            repository.getTheme2().settingsTheme,
            repository.getInfoConfig(),
            ScreenConfigurations.Settings
        ).theme as SettingsTheme?
        if (themePlan != null) {
            binding.formRoot.setBackgroundColor(themePlan.backgroundColor.parseColor())
            val navigationBarTheme = themePlan.navigationBar
            if (navigationBarTheme != null) {
                // The app bar color is applied only when the theme defines a navigation bar.
                binding.appBar.setBackgroundColor(navigationBarTheme.backgroundColor.parseColor())
                val labelTheme = navigationBarTheme.title
                if (labelTheme != null) {
                    val hintView = binding.hintView as TextView
                    hintView.setText(labelTheme.text)
                    hintView.setAllCaps(labelTheme.textStyle.capitalise)
                    hintView.setTextSize(labelTheme.textStyle.fontSize.toFloat())
                    hintView.setTextColor(labelTheme.textStyle.textColor.parseColor())
                    // A font name that resolves to no typeface leaves the current typeface in
                    // place.
                    val typeface = (typefaces2 as FontTypefaces).getTypefaceByName(labelTheme.textStyle.fontStyle)
                    if (typeface != null) {
                        hintView.setTypeface(typeface)
                    }
                }
            }
        }
    }

    /**
     * Finds the first index whose code equals the current currency code, with -1 meaning none; on
     * no match the spinner selection is left as it is. getCurrencyCode2 is called again for each
     * item.
     */
    fun updateCurrencySelection() {
        val iterator = currencyCodes.withIndex().iterator()
        var index = -1
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val item = iterator.next()
            if (item.value == currencySelectedService.getCurrencyCode2()) {
                index = item.index
                break
            }
        }
        if (index >= 0) {
            (binding.leftSpinner as Spinner).setSelection(index)
        }
    }

    /**
     * Compares each language code with the saved language, falling back to the default language
     * when that is null or empty; saved "" with default "en" and codes [fr, en] selects index 1.
     */
    fun updateLanguageSelection() {
        val iterator = languageCodes.withIndex().iterator()
        var index = -1
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val item = iterator.next()
            // The saved language is re-read on every iteration rather than once before the loop.
            val localeUtil = this.localeUtil
            val currentValue = localeUtil.localeSharedPreferences.getSavedLanguage()
            val languageCode: String
            languageCode = if (currentValue == null || currentValue.isEmpty()) localeUtil.getDefaultLanguage() else currentValue
            if (item.value == languageCode) {
                index = item.index
                break
            }
        }
        if (index >= 0) {
            (binding.rightSpinner as Spinner).setSelection(index)
        }
    }

    /**
     * Matches localeUtil.selectedCountryCode; since "default" was filtered out of countryCodes,
     * that value never finds a match.
     */
    fun updateCountrySelection() {
        val iterator = countryCodes.withIndex().iterator()
        var index = -1
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            val item = iterator.next()
            if (item.value == localeUtil.selectedCountryCode) {
                index = item.index
                break
            }
        }
        if (index >= 0) {
            (binding.centerSpinner as Spinner).setSelection(index)
        }
    }

    override fun getScreenName(): String = "settings"

    companion object {
        internal const val DEFAULT_INDEX: Int = 0
    }
}
