package app.brands.data

import com.dorravex.presentation.brands.BrandState

/** The brands list hands a brand to its click callbacks as the same state it shows. */
typealias BrandData = BrandState
