package com.moengage.core

import core.CurrencyConverter
import setup.InitConfig

/**
 * Stand-in for the MoEngage SDK's entry class (the SDK is not served by any registry): it holds
 * the init config the app built (a) and the SDK-wide initialisation handler (b). The vendored core
 * in the tree does the initialisation itself.
 */
class MoEngage(@JvmField val a: InitConfig) {
    companion object {
        @JvmField
        val b: CurrencyConverter = CurrencyConverter()
    }
}
