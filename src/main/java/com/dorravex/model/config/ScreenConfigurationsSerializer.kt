package com.dorravex.model.config

import com.dorravex.model.shared.EnumIgnoreUnknownSerializer

/** Reads a screen key by its serial name; a key this build doesn't know reads as Unknown. */
internal object ScreenConfigurationsSerializer :
    EnumIgnoreUnknownSerializer<ScreenConfigurations>(ScreenConfigurations.values(), ScreenConfigurations.Unknown)
