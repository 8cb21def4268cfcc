package address.edit

/** The address form's name for [AddressField], the field a value belongs to. */
typealias AddressInputType = AddressField
