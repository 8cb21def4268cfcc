package config

/** The config holder's read access as the product list, restock, story and occasion screens name it. */
typealias AppConfig = app.product2.AppConfig
