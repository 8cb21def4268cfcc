package address.edit

/** A screen named by its [screenName] property (the address form's Hilt base extends it). */
abstract class NamedFragment : app.navigation.BaseFragment() {
    abstract val screenName: String

    override fun getScreenName(): String = screenName
}
