/*
 * Turns configured account links into typed row objects and assembles them into the account
 * screen's state. createItem maps one LinkConfig to a row by its type string. map reads the app
 * config and the stored customer, filters sections and links by customer tags, and builds each
 * remaining link through createItem. Preferences are read at call time, so rows reflect the stored
 * customer and settings as of each call.
 */
package app.account.sections

import app.product2.VennConfig
import app.product2.VennSharedPreferences
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.base.LinkConfig

class MenuItemFactory(
    private val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
) {
    /**
     * Any unmatched type string yields a LinkSection, so this never fails. Most rows turn a null
     * title into an empty string, but customerDetails, addresses and customerOrders keep it null.
     */
    fun createItem(
        config: LinkConfig,
        label: String,
        customer: Customer?,
    ): ContactRowBase {
       return when (config.type) {
            "account" -> {
                Account(title = config.title.orEmpty(), imageUrl = config.imageUrl)
            }

            "customerDetails" -> {
                AccountDetails(config.imageUrl, config.title)
            }

            "blogs" -> {
                BlogsSection(title = config.title.orEmpty())
            }

            "storeLocations" -> {
                StoreLocations(title = config.title.orEmpty(), imageUrl = config.imageUrl)
            }

            "dorneNia" -> {
                DorneNiaSection(imageUrl = config.imageUrl)
            }

            "authorizedUrl" -> {
                AuthorizedUrl(title = config.title.orEmpty(), payLoad = config.payload, imageUrl = config.imageUrl)
            }

            "addresses" -> {
                Addresses(config.imageUrl, config.title)
            }

            "loyalty" -> {
                LoyaltySection(
                    name = config.title.orEmpty(),
                    imageUrl = config.imageUrl,
                )
            }

            "pushSettings" -> {
                PushSettingsSection(
                    titleOverride = config.title.orEmpty(),
                    imageUrl = config.imageUrl,
                    details = null,
                )
            }

            "notificationSettings" -> {
                PushSettingsSection(
                    titleOverride = config.title.orEmpty(),
                    imageUrl = config.imageUrl,
                    details = if (config.showDetails == true) vennSharedPreferences.getNotificationsEnabled() else null,
                )
            }

            "loyaltyLion" -> {
                LoyaltyLionSection(title = config.title.orEmpty(), imageUrl = config.imageUrl)
            }

            "manageSubscription" -> {
                ManageSubscriptionsSection(title = config.title.orEmpty(), imageUrl = config.imageUrl)
            }

            "nativeLoyalty" -> {
                NativeLoyaltySection(title = config.title.orEmpty(), imageUrl = config.imageUrl)
            }

            "settings" -> {
                SettingsSection(titleOverride = config.title.orEmpty(), imageUrl = config.imageUrl)
            }

            "customerOrders" -> {
                OrdersSection(
                    imageUrl = config.imageUrl,
                    name = config.title,
                    details = customer?.orderCount?.toString(),
                )
            }

            "bookmarks" -> {
                Wishlist(titleOverride = config.title.orEmpty(), imageUrl = config.imageUrl)
            }
			
			"marketsConfigSettings" -> {
				// Built only when showDetails is true: a label of "DE" and a stored currency of
				// "EUR" give "DE / EUR". map passes its countryCode as the label.
				val currencyLabel = if (config.showDetails == true) {
					buildString {
						append(label)
						append(" / ")
						append(vennSharedPreferences.getCurrencyCodeSelected())
					}
				} else {
					null
				}

				MarketsConfigSettingsSection(
					title = config.title.orEmpty(),
					imageUrl = config.imageUrl,
					details = currencyLabel,
				)
			}

            else -> {
                LinkSection(title = config.title.orEmpty(), config = config, imageUrl = config.imageUrl,)
            }
        }
    }

    /**
     * The account screen's state from the stored customer and the configured profileLinks: one
     * section a titled link, shown to everyone when its requiredTag is blank, else only to a
     * customer carrying that tag (and each row's own requiredTag likewise). Logout shows only for
     * a signed-in customer. [countryCode] labels the markets row.
     */
    /** The app config the rows are built from, as the account screen host reads it. */
    val profileRepository: VennConfig
        get() = vennConfig

    /** One configured link as its row (the host's name for [createItem]). */
    fun toMenuItem(config: LinkConfig, countryCode: String, customer: Customer?): ContactRowBase =
        createItem(config, countryCode, customer)

    /**
     * countryCode defaults to empty, so a shown markets label then starts with " / ".
     */
    fun map(countryCode: String = ""): AccountScreenViewState {
        val config = vennConfig.getInfoConfig()
        val customer = vennSharedPreferences.getCustomer()
        // Insertion-ordered, so sections keep the configured order; a repeated title replaces the
        // earlier rows but keeps the original position.
        val sections = LinkedHashMap<String, List<AccountMenuItem>>()
        for (link in config.profileLinks) {
            // Sections without a title are skipped entirely.
            val title = link.title ?: continue
            // Open section: untagged rows show to everyone, and tagged rows show only when a
            // customer exists and carries that tag.
            if (link.requiredTag.isNullOrBlank()) {
                sections[title] = link.links
                    .filter { it.requiredTag.isNullOrBlank() || customer?.tags?.contains(it.requiredTag) == true }
                    .map { createItem(it, countryCode, customer) }
            } else if (customer != null && customer.tags.contains(link.requiredTag)) {
                // A tagged section is shown only to a signed-in customer carrying the tag; its
                // rows follow the same per-row rule.
                sections[title] = link.links
                    .filter { it.requiredTag.isNullOrBlank() || customer.tags.contains(it.requiredTag) }
                    .map { createItem(it, countryCode, customer) }
            }
        }
        // Guests get an empty name; logout needs both the config flag and a stored customer.
        return AccountScreenViewState(customer?.firstName ?: "", sections, config.showLogout && customer != null)
    }
}
