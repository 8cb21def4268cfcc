package app.account.sections

/** A social-media link in the account footer: the footer's name for [SocialLinkItem]. */
typealias SocialLink = SocialLinkItem
