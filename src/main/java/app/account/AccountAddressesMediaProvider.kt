package app.account

import app.theme.placeholder.ResourceProvider

/** The images of the address screen: the app's theme resources. */
class AccountAddressesMediaProvider(val resourceProvider: ResourceProvider)
