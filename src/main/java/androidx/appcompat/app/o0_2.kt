package androidx.appcompat.app

/** The brands screen's state reducer under its shrunk name (BrandsViewModel, the view model factory). */
typealias o0_2 = menu.BrandsStateReducer
