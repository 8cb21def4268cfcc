package address.edit

/**
 * A screen named by its [screenName] property (the address form's Hilt base extends it). Its base is
 * the plain Fragment, as `account2.BaseFragment`'s: the property's getter would clash with
 * `app.navigation.BaseFragment.getScreenName()`.
 */
abstract class NamedFragment : androidx.fragment.app.Fragment() {
    abstract val screenName: String
}
