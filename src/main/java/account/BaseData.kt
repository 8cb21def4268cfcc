package account

import ui.AccountMeta

/**
 * The data the core hands its listeners (vendored push core): the account it belongs to. The role
 * that app/shimmer/ShimmerBuilder's kind 13 merges with unrelated ones.
 */
open class BaseData(val accountMeta: AccountMeta) {
    override fun toString(): String = "BaseData(accountMeta=$accountMeta)"
}
