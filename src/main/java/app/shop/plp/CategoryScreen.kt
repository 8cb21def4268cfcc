package app.shop.plp

/** The activity component's name for the search screen's injector (app.category2.SearchComponent). */
typealias CategoryScreen = app.category2.SearchComponent
