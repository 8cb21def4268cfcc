package com.dorravex.model.theme

import com.dorravex.model.shared.EnumIgnoreUnknownSerializer

/** Reads a screen style by its serial name; a style this build doesn't know reads as Unknown. */
internal object VennStylesSerializer :
    EnumIgnoreUnknownSerializer<VennStyles>(VennStyles.values(), VennStyles.Unknown)
